/*
 * Fills a header with channel data. On each attach it starts two channel bindings: one sets the
 * avatar and homepage text from the channel, the other sets the name text.
 */
package com.dordavel.channel.plugin.android.activity.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSettingsHeaderBinding;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;

/**
 * The channel's avatar, name and homepage at the top of the settings screen.
 */
public class SettingsHeaderView extends DisposableView {

    private final ChPluginViewSettingsHeaderBinding binding;

    public SettingsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching the inflated layout into this frame makes it the view's content.
        binding = ChPluginViewSettingsHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding to this view ties both bindings to its lifetime. DisposableView clears them on
        // detach, so starting them on every attach does not stack duplicates.
        ChannelSelector
            .bindChannel(channel -> {
                binding.chAvatarSettingsChannel.set(channel);
                binding.chTextSettingsChannelUrl.setText(channel.getHomepageUrl());
            })
            .bind(this);
        ChannelSelector
            .bindName(name -> binding.chTextSettingsChannelName.setText(name))
            .bind(this);
    }
}
