/*
 * Plays a remote video with ExoPlayer inside the binding's player view. setVideo keys each video
 * as "messageId:attachmentId". For the same key it only resumes or pauses the existing player; for
 * a new key it releases the old player and builds a new one. The new player streams over HTTP with
 * the session token as a header, seeks to the resume time and starts muted. Its state listener
 * starts and stops a one-second ticker that reports position and fills the progress bar, and reset
 * releases the player.
 */
package io.channel.plugin.android.view.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewExoPlayerVideoBinding
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.store.GlobalStore
import com.dordavel.com.google.android.exoplayer2.DefaultLoadControl
import com.dordavel.com.google.android.exoplayer2.DefaultRenderersFactory
import com.dordavel.com.google.android.exoplayer2.Player
import com.dordavel.com.google.android.exoplayer2.SimpleExoPlayer
import com.dordavel.com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.dordavel.com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.dordavel.com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.dordavel.com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.dordavel.com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.dordavel.com.google.android.exoplayer2.util.Util
import com.dordavel.rx.Observable
import io.channel.plugin.android.extension.call
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.view.video.enumurate.ResizeMode
import java.util.concurrent.TimeUnit

internal abstract class ExoPlayerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsVideoView<ChViewExoPlayerVideoBinding>(context, attrs, defStyleAttr) {
    private var exoPlayer: SimpleExoPlayer? = null
    abstract val resizeMode: ResizeMode

    override fun initBinding(): ChViewExoPlayerVideoBinding {
        return ChViewExoPlayerVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @CallSuper
    override fun reset() {
        super.reset()
        exoPlayer?.release()
        exoPlayer = null
    }

    open fun setVideo(messageId: String?, attachment: File?, activate: Boolean, onClickVideo: () -> Unit) {
        // With messageId "m1" and attachment id "a1" this is "m1:a1"; a null attachment gives
        // "m1:null".
        val newVideoId = "$messageId:${attachment?.id}"
        val oldVideoId = videoId

        // With the same key, activate on a paused player resumes it, and no activate pauses it.
        // Activate on a player that is already playing does nothing. Every same-key case returns
        // without rebuilding.
        if (oldVideoId != null) {
            if (videoId == newVideoId) {
                if (activate && exoPlayer?.playWhenReady == false) {
                    onResumeRequired()
                    return
                } else if (!activate) {
                    onPauseRequired()
                    return
                }
                return
            } else {
                // The old player is released, but the pause-signal subscription stays running and
                // follows the new id once it is assigned.
                exoPlayer?.release()
            }
        }

        videoId = newVideoId

        val videoTrackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        val loadControl = DefaultLoadControl.Builder()
            .setPrioritizeTimeOverSizeThresholds(false)
            .createDefaultLoadControl()
        val player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // STATE_READY drives the ticker and start/stop reporting, and the end of a video that
                // does not repeat stops both; buffering is ignored.
                when (playbackState) {
                    // In READY, playWhenReady decides whether the ticker runs and whether playing
                    // or stopped is reported.
                    Player.STATE_READY -> {
                        if (playWhenReady) {
                            bindVideoTimePosition()
                        } else {
                            unBindVideoTimePosition()
                        }

                        changeState(playWhenReady)
                    }
                    Player.STATE_ENDED -> {
                        unBindVideoTimePosition()
                        changeState(false)
                    }
                }
            }
        })

        val dataSourceFactory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(context, "ChannelTalkSDK")
        ).apply {
            // Every request from this source carries the session token from GlobalStore in the
            // x-session header.
            defaultRequestProperties.set("x-session", GlobalStore.get().jwt.get())
        }

        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(attachment?.url))

        player.prepare(videoSource)
        // The resume time is stored in seconds, so 12 becomes 12000 ms.
        player.seekTo(TimeUnit.SECONDS.toMillis(resumeDurationSeconds))
        player.playWhenReady = activate
        player.repeatMode = when (isRepeat()) {
            true -> Player.REPEAT_MODE_ONE
            false -> Player.REPEAT_MODE_OFF
        }
        // The player starts muted; setVolume switches between 0 and full volume.
        player.volume = 0f

        exoPlayer = player

        binding.chVideoExoPlayer.apply {
            visibility = View.VISIBLE
            this.player = exoPlayer
            resizeMode = this@ExoPlayerVideoView.resizeMode.id
            // If the player view has no surface view, no click handler is installed.
            videoSurfaceView?.setOnClickListener {
                onClickVideo()
            }
            useController = this@ExoPlayerVideoView.useController
        }
        binding.chProgressExoPlayer.apply {
            when (showProgress) {
                true -> this.visibility = View.VISIBLE
                false -> this.visibility = View.GONE
            }
        }
    }

    private fun bindVideoTimePosition() {
        // This ticks once a second and is bound under BIND_VIDEO_TIME so that
        // unBindVideoTimePosition can stop it. Integer division reports whole seconds, so 2500 ms
        // becomes 2.
        Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .call {
                exoPlayer?.currentPosition.orElse(0L).apply {
                    updateDuration(this / TimeUnit.SECONDS.toMillis(1L))
                    if (showProgress) {
                        onChangedProgress(this)
                    }
                }
            }
            .bind(this, BindAction.BIND_VIDEO_TIME)
    }

    private fun unBindVideoTimePosition() {
        unbind(BindAction.BIND_VIDEO_TIME)
    }

    private fun onChangedProgress(milliseconds: Long) {
        exoPlayer?.apply {
            val totalMs = duration
            // The guard skips updates while the duration is not positive, which also avoids
            // dividing by zero. For example, 30000 ms of 120000 ms sets the bar to 25.
            if (milliseconds >= 0 && totalMs > 0) {
                binding.chProgressExoPlayer.apply {
                    progress = (milliseconds * 100 / totalMs).toInt().coerceIn(0, 100)
                }
            }
        }
    }

    override fun setVolume(active: Boolean) {
        exoPlayer?.volume = active.ifTrue(1f, 0f)
    }

    override fun onPauseRequired() {
        exoPlayer?.playWhenReady = false
    }

    override fun onResumeRequired() {
        exoPlayer?.run {
            // Resuming seeks back to the subclass's latest time before playing.
            seekTo(TimeUnit.SECONDS.toMillis(resumeDurationSeconds))
            playWhenReady = true
        }
    }
}
