/*
 * A horizontal progress bar whose range is fixed at 0 to 100.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A download's progress in percent (0 to 100). */
public class DownloadProgressBar extends ProgressBar {

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        // Passes the platform horizontal style attribute in place of any given default, so the bar
        // is always drawn as a horizontal line.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
