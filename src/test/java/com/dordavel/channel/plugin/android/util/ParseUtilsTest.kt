/*
 * Checks the split of an international mobile number into region, calling code and national
 * digits.
 */
package com.dordavel.channel.plugin.android.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ParseUtilsTest {

    @Test
    fun splitsInternationalNumbers() {
        assertEquals(Triple("KR", 82, "1012345678"), ParseUtils.parseMobileNumber("+82 10-1234-5678"))
        // Without a leading plus and calling code, no split is made and the result is null.
        assertNull(ParseUtils.parseMobileNumber("010-1234-5678"))
    }
}
