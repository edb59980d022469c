package io.channel.plugin.android.enumerate

import io.channel.plugin.android.extension.orElse

/**
 * index runs 1 for Sunday to 7 for Saturday; key names the localized label.
 */
enum class DayOfWeek(private val index: Int, val key: String) {
    SUNDAY(1, "ch.day_of_week.sun"),
    MONDAY(2, "ch.day_of_week.mon"),
    TUESDAY(3, "ch.day_of_week.tue"),
    WEDNESDAY(4, "ch.day_of_week.wed"),
    THURSDAY(5, "ch.day_of_week.thu"),
    FRIDAY(6, "ch.day_of_week.fri"),
    SATURDAY(7, "ch.day_of_week.sat");

    companion object {
        @JvmStatic
        fun fromIndex(index: Int?): DayOfWeek =
            values().firstOrNull { it.index == index }.orElse(SUNDAY)
    }
}
