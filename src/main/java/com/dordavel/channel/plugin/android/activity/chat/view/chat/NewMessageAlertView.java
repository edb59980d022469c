/*
 * Starts hidden. show fills the avatar preview from the given profile and then makes the view
 * visible. hide only sets it gone, so the last profile stays bound until the next show replaces
 * it.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChPluginViewNewMessageAlertBinding;

import io.channel.plugin.android.model.entity.ProfileEntity;

/**
 * Tells a user scrolled up that a message came, with its sender's avatar; hidden until then.
 */
public class NewMessageAlertView extends FrameLayout {

    private final ChPluginViewNewMessageAlertBinding binding;

    public NewMessageAlertView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ChPluginViewNewMessageAlertBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    public void show(ProfileEntity profile) {
        binding.chLayoutAvatarPreview.set(profile);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
