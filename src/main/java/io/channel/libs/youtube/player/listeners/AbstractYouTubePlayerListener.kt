/*
 * Gives every YouTubePlayerListener callback an empty body, so a subclass such as the player
 * view's ready hook or the default controls overrides just the events it reacts to.
 */
package io.channel.libs.youtube.player.listeners

import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayer

/** A [YouTubePlayerListener] whose methods do nothing: override the ones needed. */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
}
