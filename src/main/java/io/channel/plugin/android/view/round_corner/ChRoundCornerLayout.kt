/*
 * Frame layout that fills a shape behind its children: a rectangle whose four corners each take
 * their own radius, in a colour that can change at runtime. Radii and colour come from XML
 * attributes at construction or from setters later. updatePath rebuilds the shape whenever the
 * size or a radius changes, calling a hook that subclasses use to alter it, and dispatchDraw fills
 * it before the children draw. Until the first size change or radius update the path is empty, so
 * nothing is painted.
 */
package io.channel.plugin.android.view.round_corner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils

internal open class ChRoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds an x and y radius per corner in the order addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left; both values of each pair are always set equal, giving circular
     * corners.
     */
    private val arrayRadius = FloatArray(8)
    /**
     * Shape filled in dispatchDraw; only updatePath rebuilds it.
     */
    private val path = Path()
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = ResUtils.getColor(R.color.ch_bg_white_normal)
    }

    /** Target view width */
    private var w: Int = 0

    /** Target view height */
    private var h: Int = 0

    /**
     * Setting this changes the paint and repaints without rebuilding the path; this initializer
     * runs before init, so it serves as the XML fallback.
     */
    var backColor: Int = ResUtils.getColor(R.color.ch_bg_white_normal)
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    /**
     * Reads radii and colour from the layout's XML attributes; a missing radius is 0, a square
     * corner.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChRoundCornerLayout,
            0, 0
        )
        try {
            val topLeftCornerRadius = typedArray.getDimension(
                R.styleable.ChRoundCornerLayout_ch_rc_topLeftCornerRadius,
                0f
            )
            // getDimension returns pixels, so 12dp at density 2 stores 24f in both entries.
            arrayRadius[0] = topLeftCornerRadius
            arrayRadius[1] = topLeftCornerRadius

            val topRightCornerRadius = typedArray.getDimension(
                R.styleable.ChRoundCornerLayout_ch_rc_topRightCornerRadius,
                0f
            )
            arrayRadius[2] = topRightCornerRadius
            arrayRadius[3] = topRightCornerRadius

            val bottomRightCornerRadius = typedArray.getDimension(
                R.styleable.ChRoundCornerLayout_ch_rc_bottomRightCornerRadius,
                0f
            )
            arrayRadius[4] = bottomRightCornerRadius
            arrayRadius[5] = bottomRightCornerRadius

            val bottomLeftCornerRadius = typedArray.getDimension(
                R.styleable.ChRoundCornerLayout_ch_rc_bottomLeftCornerRadius,
                0f
            )
            arrayRadius[6] = bottomLeftCornerRadius
            arrayRadius[7] = bottomLeftCornerRadius

            // Assigning through the setter also updates the paint; without the attribute the
            // current colour is kept.
            backColor = typedArray.getColor(
                R.styleable.ChRoundCornerLayout_ch_rc_backColor,
                backColor
            )
        } finally {
            // In finally, so the TypedArray is recycled even if a read throws.
            typedArray.recycle()
        }
    }

    /**
     * Hook called by updatePath after the rounded rectangle is added and before the path is
     * closed, with the current view size; subclasses modify path in place.
     */
    open fun setPathOption(path: Path, width: Float, height: Float) {
        // Do nothing
    }

    fun setRoundCornerRadius(
        topLeftCornerRadius: Float, topRightCornerRadius: Float,
        bottomRightCornerRadius: Float, bottomLeftCornerRadius: Float
    ) {
        // Rebuilds only when some radius differs, so repeating the same values skips the rebuild
        // and redraw; for example (8f, 8f, 0f, 0f) rounds just the top corners.
        if (arrayRadius[0] != topLeftCornerRadius || arrayRadius[1] != topLeftCornerRadius
            || arrayRadius[2] != topRightCornerRadius || arrayRadius[3] != topRightCornerRadius
            || arrayRadius[4] != bottomRightCornerRadius || arrayRadius[5] != bottomRightCornerRadius
            || arrayRadius[6] != bottomLeftCornerRadius || arrayRadius[7] != bottomLeftCornerRadius
        ) {
            arrayRadius[0] = topLeftCornerRadius
            arrayRadius[1] = topLeftCornerRadius
            arrayRadius[2] = topRightCornerRadius
            arrayRadius[3] = topRightCornerRadius
            arrayRadius[4] = bottomRightCornerRadius
            arrayRadius[5] = bottomRightCornerRadius
            arrayRadius[6] = bottomLeftCornerRadius
            arrayRadius[7] = bottomLeftCornerRadius
            updatePath()
        }
    }

    /**
     * Builds the shape from the stored size and radii; before the first size change w and h are 0,
     * giving an empty rectangle.
     */
    private fun updatePath() {
        val rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        path.reset()
        path.addRoundRect(rectF, arrayRadius, Path.Direction.CW)
        setPathOption(path, w.toFloat(), h.toFloat())
        path.close()
        // Schedules a redraw so dispatchDraw fills the new path.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The fields are updated before updatePath, which reads them rather than the parameters;
        // an unchanged size skips the rebuild.
        if (this.w != w || this.h != h) {
            this.w = w
            this.h = h
            updatePath()
        }
    }

    /**
     * Fills the shape first so children draw on top of it; save and restoreToCount bracket the
     * drawing so canvas state is put back afterwards.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.drawPath(path, paint)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
