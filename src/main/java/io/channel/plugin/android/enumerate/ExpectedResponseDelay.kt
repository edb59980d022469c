/*
 * Levels of expected reply speed. Each level carries a drawable icon, an icon color resource and a
 * short-description string key. fromValue turns a raw string into a level.
 */
package io.channel.plugin.android.enumerate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.extension.orElse

enum class ExpectedResponseDelay(
    private val value: String,
    @DrawableRes val iconId: Int,
    @ColorRes val iconColorId: Int,
    val shortKey: String,
) {
    INSTANT(
        value = "instant",
        R.drawable.ch_icon_lightning_filled,
        R.color.ch_bgtxt_green_normal,
        "ch.chat.expect_response_delay.instant.short_description"
    ),
    /**
     * NORMAL shares the dot icon with DELAYED and differs only in color and key.
     */
    NORMAL(
        value = "normal",
        R.drawable.ch_icon_dot,
        R.color.ch_bgtxt_green_normal,
        "ch.chat.expect_response_delay.normal.short_description"
    ),
    DELAYED(
        value = "delayed",
        R.drawable.ch_icon_dot,
        R.color.ch_bgtxt_yellow_normal,
        "ch.chat.expect_response_delay.delayed.short_description"
    ),
    ;
    companion object {
        /**
         * The match is exact and case-sensitive on value, so null or any unknown string such as
         * "slow" yields DELAYED.
         */
        fun fromValue(value: String?): ExpectedResponseDelay =
            values().firstOrNull { it.value == value }.orElse(DELAYED)
    }
}
