package io.channel.plugin.android.view.video.enumurate

// Values match the aspect-ratio layout's resize modes (0 = fit, 4 = zoom)
internal enum class ResizeMode(val id: Int) {
    /**
     * FIT_CENTER and NONE share id 0, so an id alone cannot tell them apart.
     */
    FIT_CENTER(0),
    CENTER_CROP(4),
    NONE(0)
}
