package io.channel.libs.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

/**
 * Draws the root view, downscaled, into a bitmap covering the blur view's area, blurs it and
 * draws it under the blur view's children. Without an algorithm nothing is blurred.
 */
final class BlurController implements BlurViewFacade {
    /**
     * The bitmap is 1/8 of the view in each direction, rounded up. A 300x101 view blurs a 38x13
     * bitmap.
     */
    private static final float SCALE_FACTOR = 8f;

    private final ChBlurView blurView;
    private final ViewGroup rootView;
    private final int[] rootLocation = new int[2];
    private final int[] blurViewLocation = new int[2];
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Runs before each frame of the root's tree. Returning true lets that frame draw.
     */
    private final ViewTreeObserver.OnPreDrawListener drawListener = () -> {
        updateBlur();
        return true;
    };

    @Nullable
    private BlurAlgorithm blurAlgorithm;
    private float blurRadius = 16f;
    private boolean autoUpdate = true;
    private boolean hasFixedTransformationMatrix;
    @Nullable
    private Bitmap internalBitmap;
    @Nullable
    private Canvas internalCanvas;
    // True while the root view draws into internalCanvas, which includes the blur view itself
    private boolean isBlurring;

    BlurController(ChBlurView blurView, ViewGroup rootView) {
        this.blurView = blurView;
        this.rootView = rootView;
        // Registers the listener at once if the view is already attached.
        onAttachedChanged(blurView.isAttachedToWindow());
    }

    void onAttachedChanged(boolean attached) {
        // Removed first so that repeated calls never register the listener twice.
        rootView.getViewTreeObserver().removeOnPreDrawListener(drawListener);
        if (attached && autoUpdate) {
            rootView.getViewTreeObserver().addOnPreDrawListener(drawListener);
        }
    }

    void updateBlur() {
        // With no algorithm or no size yet, the bitmap keeps its last content, or stays null.
        if (blurAlgorithm == null || blurView.getWidth() == 0 || blurView.getHeight() == 0) {
            return;
        }
        int width = (int) Math.ceil(blurView.getWidth() / SCALE_FACTOR);
        int height = (int) Math.ceil(blurView.getHeight() / SCALE_FACTOR);
        // A new bitmap is made only when the scaled size changes. Otherwise it is cleared and
        // reused. A fixed matrix is set once per new canvas.
        if (internalBitmap == null || internalCanvas == null
                || internalBitmap.getWidth() != width || internalBitmap.getHeight() != height) {
            internalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            internalCanvas = new Canvas(internalBitmap);
            if (hasFixedTransformationMatrix) {
                setupInternalCanvasMatrix();
            }
        } else {
            internalBitmap.eraseColor(Color.TRANSPARENT);
        }
        // save and restore keep the per-frame matrix from stacking on the previous frame's matrix.
        internalCanvas.save();
        if (!hasFixedTransformationMatrix) {
            setupInternalCanvasMatrix();
        }
        // While the flag is set, draw() skips painting the bitmap, so the blur view's own output
        // isn't captured into its source.
        isBlurring = true;
        rootView.draw(internalCanvas);
        isBlurring = false;
        internalCanvas.restore();
        // No invalidate here: it would schedule another frame from every pre-draw, so the screen
        // would redraw without end; the blur view draws the new bitmap on its next pass.
        internalBitmap = blurAlgorithm.blur(internalBitmap, blurRadius);
    }

    // Maps the root view onto the bitmap so that the blur view's area fills it.
    private void setupInternalCanvasMatrix() {
        rootView.getLocationOnScreen(rootLocation);
        blurView.getLocationOnScreen(blurViewLocation);
        // The scale is view size over bitmap size, here 8. For a blur view at 80,40 under a root
        // at 0,0, the canvas shifts by -10,-5 bitmap pixels and then shrinks by 1/8, so the view's
        // corner lands at 0,0.
        float scaleX = blurView.getWidth() / (float) internalBitmap.getWidth();
        float scaleY = blurView.getHeight() / (float) internalBitmap.getHeight();
        internalCanvas.translate(-(blurViewLocation[0] - rootLocation[0]) / scaleX,
                -(blurViewLocation[1] - rootLocation[1]) / scaleY);
        internalCanvas.scale(1 / scaleX, 1 / scaleY);
    }

    /** Draws the blurred bitmap; false while the root is being drawn for the blur. */
    boolean draw(Canvas canvas) {
        if (isBlurring) {
            return false;
        }
        if (internalBitmap != null) {
            canvas.save();
            // Scales the small bitmap back up to the view's size. FILTER_BITMAP_FLAG smooths the
            // enlargement.
            canvas.scale(blurView.getWidth() / (float) internalBitmap.getWidth(),
                    blurView.getHeight() / (float) internalBitmap.getHeight());
            canvas.drawBitmap(internalBitmap, 0, 0, paint);
            canvas.restore();
        }
        return true;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        blurAlgorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        // Passed to the algorithm unchanged. BlurAlgorithm expects 0 < radius <= 25, and this is
        // not checked here.
        blurRadius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        // Re-applies the registration so that turning auto-update off stops pre-draw blurring at
        // once.
        onAttachedChanged(blurView.isAttachedToWindow());
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        // When true, the matrix is computed only when a new bitmap is made, not every frame. This
        // suits a blur view that keeps its place relative to the root.
        this.hasFixedTransformationMatrix = hasFixedTransformationMatrix;
        return this;
    }
}
