/*
 * Tints an ImageView with a color using SRC_IN, or clears the filter when the color is null.
 */
package io.channel.plugin.android.extension

import android.graphics.PorterDuff
import android.widget.ImageView

fun <IV: ImageView> IV.setTint(color: Int?) {
    if(color == null) {
        colorFilter = null
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
