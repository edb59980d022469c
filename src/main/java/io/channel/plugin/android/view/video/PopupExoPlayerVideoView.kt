/*
 * A popup ExoPlayer view that center-crops the video, shows the progress bar and hides the
 * playback controls. It loops forever and always resumes from zero seconds.
 */
package io.channel.plugin.android.view.video

import android.content.Context
import android.util.AttributeSet
import io.channel.plugin.android.view.video.enumurate.ResizeMode

internal class PopupExoPlayerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExoPlayerVideoView(context, attrs, defStyleAttr) {
    override val resizeMode: ResizeMode
        get() = ResizeMode.CENTER_CROP
    override val showProgress: Boolean
        get() = true
    override val useController: Boolean
        get() = false

    override fun onLatestTimeRequired(videoId: String): Long = 0L
    override fun isRepeat(): Boolean = true
}
