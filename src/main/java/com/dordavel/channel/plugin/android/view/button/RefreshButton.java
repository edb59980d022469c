/*
 * A frame layout that inflates the refresh button layout into itself. All three constructors chain
 * to the last one, so views made in code and views made from XML get the same content.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChPluginViewRefreshButtonBinding;

public class RefreshButton extends FrameLayout {

    public RefreshButton(@NonNull Context context) {
        this(context, null);
    }

    public RefreshButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The 0 passed by the shorter constructors means no default style attribute is applied.
     */
    public RefreshButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ChPluginViewRefreshButtonBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
