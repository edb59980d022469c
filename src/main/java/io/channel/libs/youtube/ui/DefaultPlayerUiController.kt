/*
 * Builds the default controls from an inflated layout and wires them to a YouTubePlayer. In init
 * it registers itself and the seek bar as player listeners, sends seek-bar drags to seekTo and
 * makes the play/pause button call pause or play depending on isPlaying. Player state changes then
 * drive isPlaying, the button's icon and the buffering spinner. Taps on the panel toggle the
 * controls' visibility.
 */
package io.channel.libs.youtube.ui

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChAypDefaultPlayerUiBinding
import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayer
import io.channel.libs.youtube.player.listeners.AbstractYouTubePlayerListener
import io.channel.libs.youtube.player.views.ChYouTubePlayerView

/**
 * Controls drawn over the player: play/pause, a seek bar and a buffering indicator. A tap on the
 * panel shows or hides the controls. Put [rootView] in with ChYouTubePlayerView.setCustomPlayerUi.
 */
class DefaultPlayerUiController(
    youTubePlayerView: ChYouTubePlayerView,
    private val youTubePlayer: YouTubePlayer
) : AbstractYouTubePlayerListener() {

    /**
     * Inflated with the player view as parent for layout params but not attached; the caller adds
     * rootView.
     */
    private val binding = ChAypDefaultPlayerUiBinding.inflate(
        LayoutInflater.from(youTubePlayerView.context), youTubePlayerView, false
    )
    val rootView: View get() = binding.root

    private var isPlaying = false

    init {
        youTubePlayer.addListener(this)
        youTubePlayer.addListener(binding.chYoutubePlayerSeekbar)
        binding.chYoutubePlayerSeekbar.onSeek = { youTubePlayer.seekTo(it) }
        binding.chPlayPauseButton.setOnClickListener {
            // isPlaying only reflects the last PLAYING, PAUSED or ENDED state, so a tap before any
            // of these calls play.
            if (isPlaying) youTubePlayer.pause() else youTubePlayer.play()
        }
        // No menu, full screen or YouTube link here
        binding.chMenuButton.isVisible = false
        binding.chFullscreenButton.isVisible = false
        binding.chYoutubeButton.isVisible = false
        binding.chPanel.setOnClickListener {
            binding.chControlsContainer.isVisible = !binding.chControlsContainer.isVisible
        }
        // Shows the play icon from the start, because isPlaying begins false.
        updatePlayPauseButton()
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        binding.chProgress.isVisible = state == PlayerConstants.PlayerState.BUFFERING
        // Only PLAYING, PAUSED and ENDED change isPlaying. Other states return early and leave the
        // icon as it is, though the spinner has already been updated above.
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> isPlaying = true
            PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.ENDED -> isPlaying = false
            else -> return
        }
        updatePlayPauseButton()
    }

    private fun updatePlayPauseButton() {
        binding.chPlayPauseButton.setImageResource(
            if (isPlaying) R.drawable.ch_icon_pause else R.drawable.ch_icon_play
        )
    }
}
