package io.channel.plugin.android.model.etc

/**
 * Three colors, kept as Int values.
 */
internal data class ChannelColor(
    val backColor: Int,
    val iconColor: Int,
    val textColor: Int
)
