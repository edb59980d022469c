/*
 * Receives the player once it is ready, as ChYouTubePlayerView.getYouTubePlayerWhenReady delivers
 * it.
 */
package io.channel.libs.youtube.player.listeners

import io.channel.libs.youtube.player.YouTubePlayer

interface YouTubePlayerCallback {
    fun onYouTubePlayer(youTubePlayer: YouTubePlayer)
}
