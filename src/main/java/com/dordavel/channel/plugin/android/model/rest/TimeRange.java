package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.util.ResUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Operating hours on some days of the week; from and to are minutes since midnight.
 */
public class TimeRange {

    @Nullable
    private List<String> dayOfWeeks;
    private int from;
    private int to;

    /**
     * Localized days, then the hours: "Mon, Tue 09:00 ~ 18:00".
     */
    public String getMessage() {
        List<String> days = new ArrayList<>();
        // With no days the text starts with a space, e.g. " 09:00 ~ 18:00".
        if (dayOfWeeks != null) {
            for (String day : dayOfWeeks) {
                days.add(ResUtils.getString("ch.day_of_week." + day));
            }
        }
        // Locale.US keeps the digits ASCII whatever the device language. Example: from 540 and to
        // 1080 give "09:00 ~ 18:00".
        return String.format(Locale.US, "%s %02d:%02d ~ %02d:%02d",
                String.join(", ", days), from / 60, from % 60, to / 60, to % 60);
    }
}
