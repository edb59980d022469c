/*
 * A FrameLayout that inflates the error-refresh layout into itself and passes refresh-button taps
 * to a listener. The three constructors chain to the last one, so code and XML inflation share the
 * same setup.
 */
package com.dordavel.channel.plugin.android.activity.common.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutErrorRefreshBinding;

/**
 * Error state with a refresh button.
 */
public class ErrorRefreshView extends FrameLayout {

    private final ChPluginLayoutErrorRefreshBinding binding;

    public ErrorRefreshView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorRefreshView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorRefreshView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = ChPluginLayoutErrorRefreshBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnErrorRefreshClickListener(@Nullable OnErrorRefreshClickListener listener) {
        // A click listener is always set. With a null listener, a tap does nothing rather than the
        // click listener being removed.
        binding.chButtonErrorRefresh.setOnClickListener(v -> {
            if (listener != null) {
                listener.onErrorRefreshClick();
            }
        });
    }
}
