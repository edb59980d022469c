package com.dordavel.channel.plugin.android.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * What sits over the bottom of the chat list (the new-message alert and the input).
 */
public class RecyclerBottomPlaceholderLayout extends LinearLayout {
    /**
     * Only the XML constructor exists, so this layout comes from inflation.
     */
    public RecyclerBottomPlaceholderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
