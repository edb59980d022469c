/*
 * Parses a date-time string with minutes and a zone into epoch milliseconds, and returns null when
 * it cannot be parsed.
 */
package io.channel.plugin.android.util

import io.channel.org.threeten.bp.ZonedDateTime
import io.channel.org.threeten.bp.format.DateTimeFormatter
import io.channel.org.threeten.bp.format.DateTimeFormatterBuilder

object DateTimeUtils {
    fun isoDateToEpochMilli(isoDateTime: String): Long? = runCatching {
        // Accepts optional seconds and an optional two- or three-digit fraction. Any parse error
        // is caught by `runCatching` and turned into null.
        val formatter = DateTimeFormatterBuilder()
            .appendOptional(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss][.SS]z"))
            .appendOptional(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss][.SSS]z"))
            .toFormatter()

        ZonedDateTime
            .parse(isoDateTime, formatter)
            .toInstant()
            .toEpochMilli()
    }.getOrNull()
}
