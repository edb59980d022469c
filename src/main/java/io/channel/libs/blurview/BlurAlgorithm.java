package io.channel.libs.blurview;

import android.graphics.Bitmap;

/**
 * Callers keep the returned bitmap, as BlurController does.
 */
public interface BlurAlgorithm {
    /**
     * Blurs the bitmap in place.
     *
     * @param blurRadius 0 < radius <= 25
     * @return the blurred bitmap
     */
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
