// STAND-IN (see README, "Stand-ins"): the real player is a WebView that loads the YouTube IFrame
// page from the network and forwards the iframe's events. These machines have no network, so this
// class only keeps the player's state (video id, position, playing/paused, muted) and reports it to
// its listeners as the iframe would; it plays nothing and makes no request.
package io.channel.libs.youtube.player.views

import android.os.Handler
import android.os.Looper
import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayer
import io.channel.libs.youtube.player.listeners.YouTubePlayerListener
import io.channel.libs.youtube.player.options.IFramePlayerOptions

internal class WebViewYouTubePlayer : YouTubePlayer {
    private val listeners = mutableSetOf<YouTubePlayerListener>()

    var videoId: String? = null
        private set
    var position = 0f
        private set
    var state = PlayerConstants.PlayerState.UNSTARTED
        private set
    var isMuted = false
        private set

    /** Like the iframe's onReady, readiness arrives later on the main thread. */
    fun initialize(options: IFramePlayerOptions) {
        Handler(Looper.getMainLooper()).post { listeners.toList().forEach { it.onReady(this) } }
    }

    override fun addListener(listener: YouTubePlayerListener) = listeners.add(listener)

    override fun loadVideo(videoId: String, startSeconds: Long) {
        this.videoId = videoId
        seekTo(startSeconds)
        play()
    }

    override fun play() = setState(PlayerConstants.PlayerState.PLAYING)

    override fun pause() = setState(PlayerConstants.PlayerState.PAUSED)

    override fun mute() {
        isMuted = true
    }

    override fun unMute() {
        isMuted = false
    }

    override fun seekTo(time: Float) {
        position = time
        listeners.toList().forEach { it.onCurrentSecond(this, time) }
    }

    private fun setState(state: PlayerConstants.PlayerState) {
        this.state = state
        listeners.toList().forEach { it.onStateChange(this, state) }
    }
}
