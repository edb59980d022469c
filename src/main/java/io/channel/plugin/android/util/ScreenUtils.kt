/*
 * Measures views vertically against the window top. For base top 100, height 500 and view top 150,
 * height 200, the top offset is 50 and the bottom offset is 250.
 */
package io.channel.plugin.android.util

import android.view.View

fun View.topToWindowTopDistance(): Int {
    val xy = intArrayOf(0,0)
    // Fills `xy` with the window x and y; index 1 is the top edge.
    this.getLocationInWindow(xy)
    return xy[1]
}

fun View.bottomToWindowTopDistance(): Int {
    return topToWindowTopDistance() + this.height
}

fun View.getTopOffset(baseView: View): Int {
    return topToWindowTopDistance() - baseView.topToWindowTopDistance()
}

fun View.getBottomOffset(baseView: View): Int {
    return baseView.bottomToWindowTopDistance() - bottomToWindowTopDistance()
}
