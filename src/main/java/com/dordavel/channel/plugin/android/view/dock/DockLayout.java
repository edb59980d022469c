/*
 * A LinearLayout that sets horizontal orientation after inflation, so children form a row whatever
 * orientation the XML gives.
 */
package com.dordavel.channel.plugin.android.view.dock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A horizontal row of items.
 */
public class DockLayout extends LinearLayout {

    public DockLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
