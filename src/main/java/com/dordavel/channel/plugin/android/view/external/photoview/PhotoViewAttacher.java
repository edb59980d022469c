/*
 * Gives an ImageView zoom and pan by drawing it through a matrix built from two parts. baseMatrix
 * fits the drawable into the view, and suppMatrix holds the user's zoom and pan on top of it.
 * Touches go to a scale detector and a gesture detector, which change suppMatrix. After each
 * change, checkAndDisplayMatrix pulls the image back over the view and hands the combined
 * drawMatrix to the view. update resets both parts and runs for new drawables and on size changes.
 */
package com.dordavel.channel.plugin.android.view.external.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Makes an ImageView zoomable: pinch or double tap to zoom (1x to 3x), drag to pan a zoomed image,
 * tap to call the OnPhotoTapListener. At 1x the image fits the view, centered.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        /** x and y are the tap's position on the image, from 0 to 1. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    /**
     * Pinching keeps suppMatrix's scale between MIN_SCALE and MAX_SCALE, so a scale of 1 is the
     * fitted size.
     */
    private static final float MIN_SCALE = 1f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    /**
     * Maps the drawable's own size to fitted view coordinates; only update sets it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after baseMatrix; its x scale is what getScale reports.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch product of the two matrices, rebuilt by getDisplayRect and given to the image view.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused output of getDisplayRect; each call overwrites it.
     */
    private final RectF displayRect = new RectF();
    /**
     * Buffer for getScale, so no array is made per call.
     */
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    @Nullable
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // The MATRIX scale type makes the view draw with the matrix set here instead of fitting
        // the image itself.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Replaces any touch listener the view already had.
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are consumed even when no listener is set.
                if (onPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // Reports the position as a fraction of the shown image: a tap at x 150 on
                        // a rect from 100 to 300 gives (150-100)/200 = 0.25.
                        onPhotoTapListener.onPhotoTap(imageView,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    } else {
                        onPhotoTapListener.onOutsidePhotoTap();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: above 1x it returns to the fitted size, and at 1x it zooms to
                // 2x around the tapped point.
                if (getScale() > MIN_SCALE) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Ignored during a pinch, so the two gestures don't both move the image.
                if (scaleGestureDetector.isInProgress()) {
                    return false;
                }
                // Scroll distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                // At a horizontal edge the parent (a pager) may take the drag over
                boolean atEdge = checkAndDisplayMatrix();
                ViewParent parent = imageView.getParent();
                if (atEdge && parent != null) {
                    // Lets the parent intercept again; otherwise a zoomed image keeps the drag it
                    // claimed at ACTION_DOWN.
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getScale();
                        // Clamps each step so the total stays between 1x and 3x: at scale 2.5, a
                        // pinch factor of 1.5 is cut to 3/2.5 = 1.2.
                        float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        checkAndDisplayMatrix();
                        return true;
                    }
                });
    }

    public void setOnPhotoTapListener(@Nullable OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    /** Fits the current drawable to the view again, at 1x. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a drawable, or without an intrinsic size, baseMatrix stays the identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER scales evenly to fit inside the view and centers the result: a 200x100 image
            // in a 400x400 view is scaled 2x to 400x200, 100px from the top.
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()),
                    Matrix.ScaleToFit.CENTER);
        }
        checkAndDisplayMatrix();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        // Decided once per gesture, at ACTION_DOWN; onScroll may release it later.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // A zoomed image keeps its drags until it reaches an edge
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // The scale detector runs first, so onScroll can see a pinch in progress.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the view's own touch handling never runs.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits the image; a move without a resize keeps the current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        suppMatrix.getValues(matrixValues);
        // Only postScale with equal x and y factors changes this matrix's scale, so the x value
        // stands for both.
        return matrixValues[Matrix.MSCALE_X];
    }

    @Nullable
    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // Maps the drawable's own bounds through the base matrix, then the user matrix, into view
        // coordinates, updating drawMatrix as it goes.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** Keeps the image over the view (centered where smaller); true when held at a horizontal edge. */
    private boolean checkAndDisplayMatrix() {
        boolean atEdge = true;
        RectF rect = getDisplayRect();
        if (rect != null) {
            // Corrections on both axes go into one translate, and the rect is then recomputed so
            // drawMatrix includes them.
            float dx = fit(rect.left, rect.right, imageView.getWidth());
            suppMatrix.postTranslate(dx, fit(rect.top, rect.bottom, imageView.getHeight()));
            // Counts as an edge when a horizontal correction was needed or the image is no wider
            // than the view. Panning so that rect.left is 20 gives dx -20, which counts as an
            // edge.
            atEdge = dx != 0 || rect.width() <= imageView.getWidth();
            getDisplayRect();
        }
        imageView.setImageMatrix(drawMatrix);
        return atEdge;
    }

    private static float fit(float start, float end, int viewSize) {
        float size = end - start;
        // When the image is smaller than the view it is centered: size 200 in a 400 view, starting
        // at 50, moves by (400-200)/2-50 = 50.
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
