/*
 * Events a YouTubePlayer reports to each listener added with addListener: readiness, playback
 * state, the current second and the video's duration, each passed with the player that sent it.
 */
package io.channel.libs.youtube.player.listeners

import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayer

interface YouTubePlayerListener {
    /** The player is ready to take calls. */
    fun onReady(youTubePlayer: YouTubePlayer)
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState)
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)
    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)
}
