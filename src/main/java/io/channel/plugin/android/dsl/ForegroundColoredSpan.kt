/*
 * Paints the text it covers in one fixed color and leaves measurement untouched, so layout widths
 * stay unchanged.
 */
package io.channel.plugin.android.dsl

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class ForegroundColoredSpan(
    private val color: Int,
) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        // no-op
    }
}
