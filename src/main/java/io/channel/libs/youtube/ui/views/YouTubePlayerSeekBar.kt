/*
 * Builds a row of elapsed time, a SeekBar and the duration, and keeps it in step with player
 * events. The bar counts whole seconds: the duration sets max and each current-second event sets
 * progress, both truncated. While the user drags, seekBarTouchStarted keeps player updates from
 * moving the thumb. On release the chosen second goes to onSeek. Every progress change, from the
 * player or the user, rewrites the elapsed-time label.
 */
package io.channel.libs.youtube.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayer
import io.channel.libs.youtube.player.listeners.YouTubePlayerListener

/** Elapsed time, a seek bar and the duration; follows the player it listens to. */
class YouTubePlayerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SeekBar.OnSeekBarChangeListener, YouTubePlayerListener {

    private val videoCurrentTimeTextView = TextView(context)
    private val seekBar = SeekBar(context)
    private val videoDurationTextView = TextView(context)
    private var seekBarTouchStarted = false

    /** Called with the second the user dragged the bar to. */
    var onSeek: ((Float) -> Unit)? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        videoCurrentTimeTextView.text = formatTime(0f)
        videoDurationTextView.text = formatTime(0f)
        addView(videoCurrentTimeTextView)
        // Width 0 with weight 1 lets the bar take all the space the two labels leave.
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(videoDurationTextView)
        seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (!seekBarTouchStarted) seekBar.progress = second.toInt()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        videoDurationTextView.text = formatTime(duration)
        seekBar.max = duration.toInt()
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // On ENDED the bar is set to full, whatever second was reported last.
        if (state == PlayerConstants.PlayerState.ENDED) seekBar.progress = seekBar.max
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        videoCurrentTimeTextView.text = formatTime(progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        seekBarTouchStarted = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        seekBarTouchStarted = false
        onSeek?.invoke(seekBar.progress.toFloat())
    }

    /**
     * Prints minutes and zero-padded seconds after dropping the fraction. For example, 125.7
     * becomes 125 and prints 2:05. Minutes are not wrapped into hours, so 3725 prints 62:05.
     */
    private fun formatTime(seconds: Float): String =
        seconds.toInt().let { String.format("%d:%02d", it / 60, it % 60) }
}
