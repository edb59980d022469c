/*
 * Checks that DurationUtils.parse turns ISO-8601 duration text into milliseconds, returns null for
 * null, and throws DateTimeParseException on any other text.
 */
package com.dordavel.channel.plugin.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.channel.org.threeten.bp.format.DateTimeParseException;

import org.junit.Test;

public class DurationUtilsTest {

    @Test
    public void parsesIsoDurations() {
        // One hour thirty minutes is 90 × 60 × 1000 = 5,400,000 ms.
        assertEquals(Long.valueOf(90 * 60 * 1000), DurationUtils.parse("PT1H30M"));
        assertNull(DurationUtils.parse(null));
    }

    @Test(expected = DateTimeParseException.class)
    public void rejectsOtherText() {
        DurationUtils.parse("90 minutes");
    }
}
