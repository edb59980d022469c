/*
 * Checks that MobileNumberFormatter regroups a bare digit string in place by the region code it
 * was built with. The cursor is placed at the end first, as if the digits had just been typed.
 */
package com.dordavel.channel.plugin.android.util.mobile

import android.text.Selection
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileNumberFormatterTest {

    @Test
    fun formatsAsTypedByCountry() {
        val us = SpannableStringBuilder("6502530000").also { Selection.setSelection(it, it.length) }
        // format edits the Spannable itself, so the same builder is read back for the assertion.
        MobileNumberFormatter("US").format(us)
        assertEquals("(650) 253-0000", us.toString())

        val kr = SpannableStringBuilder("01012345678").also { Selection.setSelection(it, it.length) }
        MobileNumberFormatter("KR").format(kr)
        assertEquals("010-1234-5678", kr.toString())
    }
}
