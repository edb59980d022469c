/*
 * Converts sp to pixels using the display's scaled density and truncates the result. For example,
 * 14 sp at a scaled density of 1.5 gives 21.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.util.TypedValue

object DimenUtils {
    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
