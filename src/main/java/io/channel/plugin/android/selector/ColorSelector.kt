/*
 * Resolves theme colors from the channel store, substituting a fixed color when a store value is
 * null, and builds a ChannelColor for the current brightness.
 */
package io.channel.plugin.android.selector

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.plugin.android.model.etc.ChannelColor


object ColorSelector {
    @JvmStatic
    fun getChannelColor(context: Context) : ChannelColor {
        // When bright is false, the channel color is used for icon and text, and the background
        // uses the same color at alpha 51 of 255, about 20 percent opacity.
        return if (!ChannelStore.get().bright.get()) {
            ChannelColor(
                backColor = ColorUtils.setAlphaComponent(color, 51),
                iconColor = color,
                textColor = color,
            )
        } else {
            // When bright is true, fixed resource colors replace the channel color entirely.
            ChannelColor(
                backColor = ResUtils.getColor(context, R.color.ch_bg_black_dark),
                iconColor = ResUtils.getColor(context, R.color.ch_txt_black_darker),
                textColor = ResUtils.getColor(context, R.color.ch_txt_black_darkest)
            )
        }
    }

    @get:ColorInt
    @get:JvmStatic
    val color: Int
        get() = ChannelStore.get().color.get() ?: Color.BLACK

    @get:ColorInt
    @get:JvmStatic
    val safeColor: Int
        get() = ChannelStore.get().safeColor.get() ?: Color.BLACK

    /**
     * Falls back to white, while the other color getters fall back to black.
     */
    @get:ColorInt
    @get:JvmStatic
    val textColor: Int
        get() = ChannelStore.get().textColor.get() ?: Color.WHITE

    @get:ColorInt
    @get:JvmStatic
    val gradientColor: Int
        get() = ChannelStore.get().gradientColor.get() ?: Color.BLACK
}
