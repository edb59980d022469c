/*
 * Draws a round check box straight onto the canvas, with no child views. The three colour fields
 * and the checked flag are the only state that affects drawing. Each setter stores its value and
 * calls invalidate, and onDraw reads all of that state again on every pass, so calls can come in
 * any order. The checked state goes through the standard Checkable contract, so toggle simply
 * flips the flag through setChecked.
 */
package com.dordavel.channel.plugin.android.view.external.smooth_checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/** Round check box: a ring when unchecked, a filled circle with a tick when checked. */
public class SmoothCheckBox extends View implements Checkable {

    private static final int UNCHECKED_FILL_COLOR = Color.WHITE;
    private static final int UNCHECKED_BORDER_COLOR = Color.parseColor("#DFDFDF");

    /**
     * One paint serves the fill, the ring and the tick; onDraw sets its style, width and colour
     * before each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path is kept and reset on each draw instead of being created inside onDraw.
     */
    private final Path tickPath = new Path();
    private int checkedColor = Color.parseColor("#FB4A61");
    private int tickColor = Color.WHITE;
    private boolean checked;

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setTickColor(int tickColor) {
        this.tickColor = tickColor;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 100 by 80 view: size 80, stroke 8, centre (50, 40), radius 36. The stroke is
        // centred on the radius, so the ring's outer edge reaches 40, which is half the smaller
        // side.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? checkedColor : UNCHECKED_FILL_COLOR);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        if (checked) {
            tickPath.reset();
            // Tick points for size 80 and centre (50, 40): (32.4, 40), then (46, 53.6), then
            // (69.2, 28).
            tickPath.moveTo(cx - size * 0.22f, cy);
            tickPath.lineTo(cx - size * 0.05f, cy + size * 0.17f);
            tickPath.lineTo(cx + size * 0.24f, cy - size * 0.15f);
            paint.setColor(tickColor);
            canvas.drawPath(tickPath, paint);
        } else {
            paint.setColor(UNCHECKED_BORDER_COLOR);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
