/*
 * An image view with no added behaviour, used to show a web page preview image.
 */
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The preview image of a linked web page.
 */
public class WebPageMediaThumbnailView extends AppCompatImageView {
    public WebPageMediaThumbnailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
