package io.channel.libs.youtube.player

fun PlayerConstants.PlaybackRate.toFloat(): Float {
    // Exhaustive when, so adding an enum constant fails to compile until it is mapped here.
    return when (this) {
        // An unknown rate is treated as normal speed.
        PlayerConstants.PlaybackRate.UNKNOWN -> 1f
        PlayerConstants.PlaybackRate.RATE_0_25 -> 0.25f
        PlayerConstants.PlaybackRate.RATE_0_5 -> 0.5f
        PlayerConstants.PlaybackRate.RATE_1 -> 1f
        PlayerConstants.PlaybackRate.RATE_1_5 -> 1.5f
        PlayerConstants.PlaybackRate.RATE_2 -> 2f
    }
}
