package io.channel.plugin.android.util

import android.content.Context
import android.text.format.DateFormat
import com.dordavel.channel.plugin.android.open.option.Language
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates and times in the device's time zone, worded in the given language.
 */
object TimeUtils {

    @JvmStatic
    fun getCurrentTimestamp(): Long = System.currentTimeMillis()

    /**
     * The time of day only, e.g. "15:05" or "3:05 PM".
     */
    @JvmStatic
    fun formatDatetime(context: Context, timestamp: Long, language: Language, is24h: Boolean): String =
        format(timestamp, language, timeSkeleton(is24h))

    /**
     * The date as the strategy has it, then the time of day in the device's 12/24-hour setting.
     */
    @JvmStatic
    fun formatDatetime(context: Context, timestamp: Long, language: Language, strategy: DateFormatStrategy): String =
        format(timestamp, language, strategy.skeleton + timeSkeleton(DateFormat.is24HourFormat(context)))

    /**
     * "hmma" is the 12-hour clock with AM/PM; "Hmm" is the 24-hour clock (0–23).
     */
    private fun timeSkeleton(is24h: Boolean) = if (is24h) "Hmm" else "hmma"

    private fun format(timestamp: Long, language: Language, skeleton: String): String {
        // getBestDateTimePattern puts the skeleton's fields in this locale's own order and
        // separators.
        val locale = Locale(language.toString())
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale).format(Date(timestamp))
    }
}
