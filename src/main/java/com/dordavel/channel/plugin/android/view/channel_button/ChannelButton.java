/*
 * The launcher button view. Each constructor inflates its layout. When the view is attached, it
 * binds to the channel selector under BIND_CHANNEL, with itself as the owner, and sets the card's
 * background from the colour of each channel it receives.
 */
package com.dordavel.channel.plugin.android.view.channel_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.databinding.ChViewChannelButtonBinding;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;

/**
 * The round launcher button, in the channel's color while attached.
 */
public class ChannelButton extends DisposableView {

    private ChViewChannelButtonBinding binding;

    public ChannelButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChannelButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All constructors share this, so the binding exists before the view can be attached.
     */
    private void init(Context context) {
        binding = ChViewChannelButtonBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The binding is made again on every attach, and the callback reads the colour from the
        // channel it is given.
        ChannelSelector
            .bindChannel(channel -> binding.chCardChannelButton.setCardBackgroundColor(channel.getColor()))
            .bind(this, BindAction.BIND_CHANNEL);
    }
}
