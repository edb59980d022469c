/*
 * Inverts its parent's shape, so only the corner pieces outside each radius are filled with the
 * background colour.
 */
package io.channel.plugin.android.view.round_corner

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet

internal class ChInverseRoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChRoundCornerLayout(context, attrs, defStyleAttr) {
    override fun setPathOption(path: Path, width: Float, height: Float) {
        val rectPath = Path().apply {
            addRect(0f, 0f, width, height, Path.Direction.CW)
        }
        // REVERSE_DIFFERENCE keeps rectPath minus path; with all radii 0 the result is empty and
        // nothing is filled.
        path.op(rectPath, Path.Op.REVERSE_DIFFERENCE)
    }
}
