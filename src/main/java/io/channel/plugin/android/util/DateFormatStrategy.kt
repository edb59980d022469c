package io.channel.plugin.android.util

/**
 * The date part of a formatted date and time, as a skeleton for DateFormat.getBestDateTimePattern.
 */
enum class DateFormatStrategy(val skeleton: String) {
    /**
     * Year, month written out in full, and day.
     */
    FULL("yMMMMd")
}
