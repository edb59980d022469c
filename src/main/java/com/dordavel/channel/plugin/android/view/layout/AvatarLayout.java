/*
 * Shows a profile's avatar in the inflated image view, loaded through GlideManager and cropped to
 * fill. set starts a load for the given profile. clear drops the request and the image.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutAvatarBinding;
import com.dordavel.channel.plugin.android.manager.GlideManager;

import io.channel.plugin.android.model.entity.ProfileEntity;

/**
 * A profile's avatar image.
 */
public class AvatarLayout extends FrameLayout {

    private final ChPluginLayoutAvatarBinding binding;

    public AvatarLayout(@NonNull Context context) {
        this(context, null);
    }

    public AvatarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ChPluginLayoutAvatarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void set(@Nullable ProfileEntity profile) {
        // A null profile loads a null address. The placeholder and the error image are the same
        // drawable, so that drawable shows while loading and on failure.
        GlideManager.with(getContext())
            .load(profile != null ? profile.getAvatarUrl() : null)
            .placeholder(R.drawable.ch_plugin_image_placeholder)
            .error(R.drawable.ch_plugin_image_placeholder)
            .centerCrop()
            .into(binding.chImageAvatar);
    }

    public void clear() {
        // The request is cleared before the drawable is set to null, leaving the view empty rather
        // than showing the placeholder.
        GlideManager.with(getContext()).clear(binding.chImageAvatar);
        binding.chImageAvatar.setImageDrawable(null);
    }
}
