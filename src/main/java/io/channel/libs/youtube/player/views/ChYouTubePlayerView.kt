/*
 * Owns a WebViewYouTubePlayer and hands it out only after it reports ready. initialize registers
 * the caller's listener, then an internal ready hook, then starts the player with the options. The
 * hook sets isReady and drains the queued callbacks, so getYouTubePlayerWhenReady either calls
 * back at once or waits in the queue. Queued callbacks fire only after initialize has run. A
 * custom UI view can be laid over the player, replacing the earlier one.
 */
package io.channel.libs.youtube.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import io.channel.libs.youtube.player.YouTubePlayer
import io.channel.libs.youtube.player.listeners.AbstractYouTubePlayerListener
import io.channel.libs.youtube.player.listeners.YouTubePlayerCallback
import io.channel.libs.youtube.player.listeners.YouTubePlayerListener
import io.channel.libs.youtube.player.options.IFramePlayerOptions

class ChYouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val youTubePlayer = WebViewYouTubePlayer()
    private var isReady = false
    /**
     * Callbacks waiting for the ready event; each is called once and then dropped.
     */
    private val callbacks = mutableListOf<YouTubePlayerCallback>()
    private var customPlayerUi: View? = null

    fun initialize(listener: YouTubePlayerListener, options: IFramePlayerOptions) {
        youTubePlayer.addListener(listener)
        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                isReady = true
                callbacks.forEach { it.onYouTubePlayer(youTubePlayer) }
                // Clearing after the loop means a later ready event calls none of the callbacks
                // already served.
                callbacks.clear()
            }
        })
        youTubePlayer.initialize(options)
    }

    /** Calls back at once when the player is ready, else once it becomes ready. */
    fun getYouTubePlayerWhenReady(callback: YouTubePlayerCallback) {
        if (isReady) callback.onYouTubePlayer(youTubePlayer) else callbacks.add(callback)
    }

    /** Puts [view] over the player in place of the previous custom UI. */
    fun setCustomPlayerUi(view: View) {
        removeView(customPlayerUi)
        customPlayerUi = view
        // MATCH_PARENT in both directions makes the custom UI cover the whole player view.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
