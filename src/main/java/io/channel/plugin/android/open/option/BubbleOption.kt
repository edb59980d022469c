package io.channel.plugin.android.open.option

import com.dordavel.channel.plugin.android.util.Utils

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.extension.orElse

import kotlin.math.max

/**
 * yMargin is in dp. An explicit -4 becomes 0 and is then converted to pixels.
 */
data class BubbleOption(
    @SerializedName("position")
    val position: BubblePosition = BubblePosition.TOP,
    @SerializedName("yMargin")
    private val yMargin: Float? = null
) {

    // Negative margins are clamped to 0; a missing margin falls back to the position's default
    val pixelsYMargin: Float
        get() =
            (yMargin?.let { max(it, 0f) } orElse position.defaultYMargin).let { Utils.dpToPx(it) }
}
