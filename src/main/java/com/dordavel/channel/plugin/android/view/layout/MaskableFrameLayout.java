package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of the mask image button (ch_plugin_view_mask_image_button); its children are clipped to
 * the frame's outline.
 */
public class MaskableFrameLayout extends FrameLayout {

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping follows the outline, so the frame's background shape sets the mask.
        setClipToOutline(true);
    }
}
