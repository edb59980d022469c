/*
 * Checks how Utils.getCount formats badge counts.
 */
package com.dordavel.channel.plugin.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void countsAreLimitedAndZeroHidden() {
        // With true as the second argument, 100 is capped to "99+" and zero becomes empty; with
        // false, 100 shows in full.
        assertEquals("99+", Utils.getCount(100, true, false));
        assertEquals("100", Utils.getCount(100, false));
        assertEquals("", Utils.getCount(0, true, false));
    }
}
