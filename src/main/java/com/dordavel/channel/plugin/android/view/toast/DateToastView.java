/*
 * A floating date label inflated from a layout. It starts hidden, and show sets the date and makes
 * it visible.
 */
package com.dordavel.channel.plugin.android.view.toast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChViewDateToastBinding;

/**
 * The date of the messages at the top of the list, shown while it scrolls.
 */
public class DateToastView extends FrameLayout {

    private final ChViewDateToastBinding binding;

    public DateToastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ChViewDateToastBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden from construction, so nothing shows until the first call to show.
        setVisibility(GONE);
    }

    public void show(CharSequence date) {
        binding.chTextDateToast.setText(date);
        setVisibility(VISIBLE);
    }
}
