/*
 * Shows a YouTube video inside an embedded iframe player and keeps the player's state in step with
 * a progress bar and a playing flag. The init block wires the cover click and a state listener,
 * then starts the player with its native controls hidden. setYoutube identifies the content by
 * message, web page and video id. For the same key it only toggles playback; for a new key it
 * drops the old player and waits for a ready one to load the video. The player reference exists
 * only after that ready callback runs, so pause, resume, volume and reset do nothing before it.
 */
package io.channel.plugin.android.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.databinding.ChViewYoutubeVideoBinding
import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayer
import io.channel.libs.youtube.player.listeners.AbstractYouTubePlayerListener
import io.channel.libs.youtube.player.listeners.YouTubePlayerCallback
import io.channel.libs.youtube.player.options.IFramePlayerOptions
import io.channel.libs.youtube.player.views.ChYouTubePlayerView
import io.channel.libs.youtube.ui.DefaultPlayerUiController

internal abstract class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsVideoView<ChViewYoutubeVideoBinding>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in the ready callback and cleared on a key change or reset; while null, every
     * playback call is skipped.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * The last state the player reported; setYoutube reads it to decide whether a same-key
     * activation should resume.
     */
    private var playState: PlayerConstants.PlayerState? = null

    private var onClickCoverListener: (() -> Unit)? = null

    init {
        binding.chLayoutYoutubePlayerCover.setOnClickListener {
            onClickCoverListener?.invoke()
        }

        val listener = object : AbstractYouTubePlayerListener() {
            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                playState = state
                when (state) {
                    // Buffering is passed as true just like playing, and paused as false; other
                    // states leave changeState untouched.
                    PlayerConstants.PlayerState.PLAYING,
                    PlayerConstants.PlayerState.BUFFERING -> {
                        changeState(true)
                    }
                    PlayerConstants.PlayerState.PAUSED -> {
                        changeState(false)
                    }
                    PlayerConstants.PlayerState.ENDED -> {
                        // When repeat is on, an ended video restarts from zero; otherwise nothing
                        // happens.
                        if (isRepeat()) {
                            youTubePlayer.seekTo(0f)
                            youTubePlayer.play()
                        }
                    }
                    else -> Unit
                }
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // Progress and its max are whole seconds, truncated, so 12.9 s shows as 12.
                binding.chProgressYoutubePlayer.progress = second.toInt()
                updateDuration(second.toLong())
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                binding.chProgressYoutubePlayer.max = duration.toInt()
            }
        }

        val options = IFramePlayerOptions.Builder()
            .controls(0)
            .build()
        binding.chVideoYoutubeVideo.initialize(listener, options)
    }

    override fun initBinding(): ChViewYoutubeVideoBinding =
        ChViewYoutubeVideoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setYoutube(
        messageId: String?,
        webPageId: String?,
        youTubeVideoId: String?,
        activate: Boolean,
        onClickCoverListener: () -> Unit
    ) {
        // A null part prints as "null", so for example "m1:null:abc" is still a distinct key.
        val newVideoId = "$messageId:$webPageId:$youTubeVideoId"

        this.videoId?.let { oldVideoId ->
            if (oldVideoId == newVideoId) {
                if (activate && playState == PlayerConstants.PlayerState.PAUSED) {
                    onResumeRequired()
                } else if (!activate) {
                    onPauseRequired()
                }
                return
            } else {
                // Drops the previous player so that calls made before the new ready callback
                // cannot act on it.
                youTubePlayer?.pause()
                youTubePlayer = null
            }
        }

        this.videoId = newVideoId
        this.onClickCoverListener = onClickCoverListener

        binding.chProgressYoutubePlayer.isVisible = showProgress

        // Runs once the player is ready, possibly after this view has moved to another key;
        // loadVideo takes the YouTube id given here.
        binding.chVideoYoutubeVideo.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                this@YouTubePlayerView.youTubePlayer = youTubePlayer

                if (useController) {
                    binding.chVideoYoutubeVideo.setCustomPlayerUi(
                        DefaultPlayerUiController(binding.chVideoYoutubeVideo, youTubePlayer)
                            .rootView
                    )
                }

                // Every load starts muted; setVolume(true) is the only path that unmutes.
                youTubePlayer.mute()
                youTubeVideoId?.let {
                    // The video starts at resumeDurationSeconds rather than at zero.
                    youTubePlayer.loadVideo(youTubeVideoId, resumeDurationSeconds)
                }

                if (activate) {
                    youTubePlayer.play()
                } else {
                    youTubePlayer.pause()
                }
            }
        })
    }

    override fun onPauseRequired() {
        youTubePlayer?.apply {
            pause()
        }
    }

    override fun onResumeRequired() {
        youTubePlayer?.apply {
            // Resuming jumps to resumeDurationSeconds instead of continuing from the paused
            // position.
            seekTo(resumeDurationSeconds)
            play()
        }
    }

    override fun setVolume(active: Boolean) {
        if (active) {
            youTubePlayer?.unMute()
        } else {
            youTubePlayer?.mute()
        }
    }

    override fun reset() {
        // After the base reset the player is cleared, so later calls do nothing until setYoutube
        // registers again.
        super.reset()
        youTubePlayer?.pause()
        youTubePlayer = null
    }
}
