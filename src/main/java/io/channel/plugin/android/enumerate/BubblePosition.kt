/*
 * Bubble placements, each with its own default vertical margin value.
 */
package io.channel.plugin.android.enumerate

enum class BubblePosition(val defaultYMargin: Float) {
    TOP(defaultYMargin = 20f),
    BOTTOM(defaultYMargin = 10f);
}
