/*
 * Sets up the YouTube player for popups: it repeats, shows progress, has no controller, and starts
 * every video at time 0.
 */
package io.channel.plugin.android.view.video

import android.content.Context
import android.util.AttributeSet

internal class PopupYouTubeVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YouTubePlayerView(context, attrs, defStyleAttr) {

    override fun isRepeat(): Boolean = true

    override val showProgress: Boolean
        get() = true

    override val useController: Boolean
        get() = false

    override fun onLatestTimeRequired(videoId: String): Long {
        return 0
    }
}
