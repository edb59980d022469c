/*
 * An image view that makes a PhotoViewAttacher for itself and uses it to refit the image after
 * construction and on each new drawable. The tap listener is passed straight to the attacher.
 */
package com.dordavel.channel.plugin.android.view.external.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that can be zoomed and panned; see PhotoViewAttacher. */
public class PhotoView extends AppCompatImageView {

    @Nullable
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
        // Fits any drawable set from XML, which arrived before the attacher existed.
        attacher.update();
    }

    public void setOnPhotoTapListener(@Nullable PhotoViewAttacher.OnPhotoTapListener listener) {
        // The listener also receives taps outside the image, through onOutsidePhotoTap.
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // null while the super constructor sets the XML's drawable
        if (attacher != null) {
            attacher.update();
        }
    }
}
