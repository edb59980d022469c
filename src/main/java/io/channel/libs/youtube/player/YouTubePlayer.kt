package io.channel.libs.youtube.player

import io.channel.libs.youtube.player.listeners.YouTubePlayerListener

interface YouTubePlayer {
    /** Loads the video and starts playing it at [startSeconds]. */
    fun loadVideo(videoId: String, startSeconds: Long)

    fun play()
    fun pause()
    fun mute()
    fun unMute()
    fun seekTo(time: Float)
    /**
     * Whole seconds, passed on as a Float.
     */
    fun seekTo(time: Long) = seekTo(time.toFloat())

    fun addListener(listener: YouTubePlayerListener): Boolean
}
