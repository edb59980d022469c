/*
 * Links each Calendar weekday constant to a string key and looks days up by their Calendar number.
 */
package io.channel.plugin.android.enumerate

import io.channel.plugin.android.extension.orElse
import java.util.Calendar

enum class DayOfWeek(private val index: Int, val key: String) {
    SUNDAY(Calendar.SUNDAY, "ch.day_of_week.sun"),
    MONDAY(Calendar.MONDAY, "ch.day_of_week.mon"),
    TUESDAY(Calendar.TUESDAY, "ch.day_of_week.tue"),
    WEDNESDAY(Calendar.WEDNESDAY, "ch.day_of_week.wed"),
    THURSDAY(Calendar.THURSDAY, "ch.day_of_week.thu"),
    FRIDAY(Calendar.FRIDAY, "ch.day_of_week.fri"),
    SATURDAY(Calendar.SATURDAY, "ch.day_of_week.sat");

    companion object {
        /**
         * Example: Calendar.MONDAY (2) gives MONDAY, while null, 0 or 8 match no entry and fall
         * back to SUNDAY.
         */
        @JvmStatic
        fun fromIndex(index: Int?): DayOfWeek =
            values().firstOrNull { it.index == index }.orElse(SUNDAY)
    }
}
