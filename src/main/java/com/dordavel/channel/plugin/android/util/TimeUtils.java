package com.dordavel.channel.plugin.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import io.channel.plugin.android.enumerate.DayOfWeek;

/**
 * Times in the device's time zone.
 */
public class TimeUtils {

    /**
     * 24-hour clock, e.g. "13:05" rather than "1:05 PM".
     */
    public static final String TIME_24 = "HH:mm";

    /**
     * Builds a new formatter on each call, so no formatter is shared between threads; Locale.US
     * keeps the digits Western whatever the device language.
     */
    public static String get(String format, Long time) {
        return new SimpleDateFormat(format, Locale.US).format(time);
    }

    public static String getTime(Long time) {
        return get(TIME_24, time);
    }

    public static DayOfWeek getWeek(Long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar counts 1 for Sunday to 7 for Saturday, as DayOfWeek does.
        return DayOfWeek.fromIndex(calendar.get(Calendar.DAY_OF_WEEK));
    }
}
