/*
 * Base for video views that link a player to the shared ChatVideoManager through a string video
 * id. Setting videoId subscribes to the manager's video signal for that id, and a PAUSE signal
 * calls onPauseRequired. Subclasses report starting and stopping through changeState and report
 * playback position through updateDuration. resumeDurationSeconds asks the subclass for the time
 * to seek to, and reset tears all of this down in a fixed order.
 */
package io.channel.plugin.android.view.video

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.manager.ChatVideoManager
import com.dordavel.channel.plugin.android.manager.VideoState
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.call
import io.channel.plugin.android.extension.orElse

internal abstract class AbsVideoView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<T>(context, attrs, defStyleAttr) {

    abstract val showProgress: Boolean
    abstract val useController: Boolean

    // Listens for pause signals addressed to the current video while an id is set
    protected var videoId: String? = null
        set(value) {
            // The subscription starts only on a change to a non-null id and only when none is
            // running; setting null unbinds it.
            if (value != null && field != value && !isRunning(BindAction.BIND_VIDEO_SIGNAL)) {
                ChatVideoManager.get()
                    .attachVideoSignal()
                    .filter {
                        // This reads the current property on each emission rather than the value
                        // it was subscribed with. When the id later changes to another non-null
                        // value, the running subscription follows the new id without
                        // resubscribing.
                        it.videoId == videoId
                    }
                    .call(
                        success = {
                            when (it.state) {
                                VideoState.PAUSE -> {
                                    onPauseRequired()
                                }
                                else -> {
                                }
                            }
                        }
                    )
                    .bind(this, BindAction.BIND_VIDEO_SIGNAL)
            } else if (value == null) {
                unbind(BindAction.BIND_VIDEO_SIGNAL)
            }
            field = value
        }

    /**
     * Both branches pass the current videoId, which may be null if this is called before an id is
     * set.
     */
    protected fun changeState(isPlaying: Boolean) {
        when {
            isPlaying -> {
                ChatVideoManager.get().onVideoStarted(context, videoId)
            }
            !isPlaying -> {
                ChatVideoManager.get().onVideoStopped(context, videoId)
            }
        }
    }

    /**
     * This is 0 when no id is set; otherwise it is whatever the subclass returns for the id.
     */
    protected val resumeDurationSeconds: Long
        get() = videoId?.run { onLatestTimeRequired(this) }.orElse(0L)

    protected fun updateDuration(second: Long) {
        ChatVideoManager.get().onVideoProgressChanged(videoId, second)
    }

    open fun reset() {
        clear()
        onPauseRequired()
        // This runs before videoId is cleared so the manager is told which id stopped. Setting
        // null afterwards also unbinds the pause signal.
        changeState(false)
        videoId = null
    }

    abstract fun onLatestTimeRequired(videoId: String): Long
    abstract fun onPauseRequired()
    abstract fun onResumeRequired()
    abstract fun setVolume(active: Boolean)
    abstract fun isRepeat(): Boolean
}
