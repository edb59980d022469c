package com.dordavel.channel.plugin.android.util.draw;

import android.view.View;
import android.view.ViewGroup;

public class Resizer {

    /** Sets the view's layout width and height, in pixels. */
    public static void size(View view, int width, int height) {
        // The view must already have layout params, from its parent or set earlier.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        // Setting the params again asks for a new layout; changing the fields alone does not.
        view.setLayoutParams(params);
    }
}
