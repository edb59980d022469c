/*
 * Holds background, icon and text colors as Int values.
 */
package io.channel.plugin.android.model.etc

data class ChannelColor(
    val backColor: Int,
    val iconColor: Int,
    val textColor: Int
)
