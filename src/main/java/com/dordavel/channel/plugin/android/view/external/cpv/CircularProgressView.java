/*
 * A ProgressBar that defaults to the platform progressBarStyle and is indeterminate once built, so
 * it shows a spinner with no progress value.
 */
package com.dordavel.channel.plugin.android.view.external.cpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Indeterminate circular progress indicator (a spinning arc). */
public class CircularProgressView extends ProgressBar {

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it overrides any determinate setting from XML.
        setIndeterminate(true);
    }
}
