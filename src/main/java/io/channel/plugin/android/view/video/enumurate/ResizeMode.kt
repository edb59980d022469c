/*
 * Maps each resize choice to an AspectRatioFrameLayout mode id.
 */
package io.channel.plugin.android.view.video.enumurate

import com.dordavel.com.google.android.exoplayer2.ui.AspectRatioFrameLayout

internal enum class ResizeMode(val id: Int) {
    FIT_CENTER(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    CENTER_CROP(AspectRatioFrameLayout.RESIZE_MODE_ZOOM),
    /**
     * Shares the fit mode, so NONE lays out like FIT_CENTER.
     */
    NONE(AspectRatioFrameLayout.RESIZE_MODE_FIT)
}
