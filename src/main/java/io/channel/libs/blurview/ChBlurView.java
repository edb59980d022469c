package io.channel.libs.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout that shows, under its children, a blurred copy of what the root view given to
 * setupWith draws behind it. Before setupWith it is a plain FrameLayout.
 */
public class ChBlurView extends FrameLayout {
    @Nullable
    private BlurController blurController;

    public ChBlurView(Context context) {
        this(context, null);
    }

    public ChBlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout without a background skips draw(), where the blur is drawn
        setWillNotDraw(false);
    }

    /**
     * Calling again replaces the controller. The old one is first sent onAttachedChanged(false),
     * as on a detach, so two controllers never both act as attached.
     */
    public BlurViewFacade setupWith(@NonNull ViewGroup rootView) {
        if (blurController != null) {
            blurController.onAttachedChanged(false);
        }
        blurController = new BlurController(this, rootView);
        return blurController;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no controller, or when its draw returns true, the view draws as a plain
        // FrameLayout. False skips super.draw, so the background and children are not drawn this
        // frame.
        if (blurController == null || blurController.draw(canvas)) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a controller made by setupWith hears attach and detach; before that these are
        // no-ops.
        if (blurController != null) {
            blurController.onAttachedChanged(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blurController != null) {
            blurController.onAttachedChanged(false);
        }
    }
}
