/*
 * Gives FrameLayout subclasses their own BinderCollection, making them BinderControllers, and runs
 * clear on detach, which unbinds both plain and action-keyed binders.
 */
package com.dordavel.channel.plugin.android.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.BinderCollection;
import com.dordavel.channel.plugin.android.bind.BinderController;

/**
 * A view whose bindings end when it leaves the window.
 */
public abstract class DisposableView extends FrameLayout implements BinderController {

    private final BinderCollection binderCollection = new BinderCollection();

    public DisposableView(@NonNull Context context) {
        super(context);
    }

    public DisposableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisposableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public BinderCollection getBinderCollection() {
        return binderCollection;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Bindings end on every detach, so a subclass that wants them back after reattaching must
        // start them in onAttachedToWindow, as SettingsHeaderView does.
        clear();
        super.onDetachedFromWindow();
    }
}
