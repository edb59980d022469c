package com.dordavel.channel.plugin.android.util;

import androidx.annotation.Nullable;

import io.channel.org.threeten.bp.Duration;

public class DurationUtils {

    /**
     * Reads an ISO-8601 duration ("PT1H30M", "P1D") as milliseconds; null gives null and any other
     * text throws DateTimeParseException.
     */
    @Nullable
    public static Long parse(@Nullable String duration) {
        // "PT1H30M" gives 5400000; toMillis throws ArithmeticException if the duration overflows a
        // long.
        return duration == null ? null : Duration.parse(duration).toMillis();
    }
}
