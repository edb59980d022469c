/*
 * Turns a raw value into display text according to its DataType. Datetimes become full dates in
 * the stored language, booleans become localized yes/no strings, and anything else uses toString.
 */
package io.channel.plugin.android.extension

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.util.DateFormatStrategy
import io.channel.plugin.android.util.DateTimeUtils
import io.channel.plugin.android.util.TimeUtils

fun Any?.format(context: Context, dataType: DataType): String? {
    return when (dataType) {
        DataType.DATETIME -> {
            val language: Language = SettingsStore.get().language.get()
            when (this) {
                is Long -> TimeUtils.formatDatetime(context, this, language, DateFormatStrategy.FULL)
                is String -> DateTimeUtils.isoDateToEpochMilli(this)?.let {
                    TimeUtils.formatDatetime(context, it, language, DateFormatStrategy.FULL)
                } ?: this
                else -> this?.toString()
            }
        }
        // Only a real true or false gets localized text. Null gives null, and other types give
        // their toString.
        DataType.BOOLEAN -> when (this) {
            true -> ResUtils.getString(context, "ch.profile_form.boolean.yes")
            false -> ResUtils.getString(context, "ch.profile_form.boolean.no")
            else -> this?.toString()
        }
        else -> this?.toString()
    }
}
