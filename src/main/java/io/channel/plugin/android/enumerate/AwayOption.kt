/*
 * Maps a raw string to an away option, with HIDDEN as the fallback.
 */
package io.channel.plugin.android.enumerate

import io.channel.plugin.android.extension.orElse

enum class AwayOption(private val value: String) {
    ACTIVE("active"),
    DISABLED("disabled"),
    HIDDEN("hidden");

    companion object {

        /**
         * Matching is exact and case-sensitive, so "Active" or null fall through to HIDDEN.
         */
        fun fromValue(value: String?): AwayOption =
            AwayOption.values().firstOrNull { it.value == value }.orElse(default = HIDDEN)
    }
}
