/*
 * Enums for player state and playback rate, plus an extension that turns a rate into its speed
 * multiplier.
 */
package io.channel.libs.youtube.player

class PlayerConstants {
    enum class PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

    enum class PlaybackRate { UNKNOWN, RATE_0_25, RATE_0_5, RATE_1, RATE_1_5, RATE_2 }
}

fun PlayerConstants.PlaybackRate.toFloat(): Float {
    return when (this) {
        // UNKNOWN maps to normal speed, the same as RATE_1.
        PlayerConstants.PlaybackRate.UNKNOWN -> 1f
        PlayerConstants.PlaybackRate.RATE_0_25 -> 0.25f
        PlayerConstants.PlaybackRate.RATE_0_5 -> 0.5f
        PlayerConstants.PlaybackRate.RATE_1 -> 1f
        PlayerConstants.PlaybackRate.RATE_1_5 -> 1.5f
        PlayerConstants.PlaybackRate.RATE_2 -> 2f
    }
}
