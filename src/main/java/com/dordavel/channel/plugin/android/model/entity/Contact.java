package com.dordavel.channel.plugin.android.model.entity;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;

/**
 * An entry of the lounge's contact list: an app messenger or the channel's phone.
 */
public interface Contact {
    @Nullable
    String getTitle();

    @Nullable
    String getDescription();

    /**
     * Fills the given view with this entry's icon.
     */
    void setIcon(ImageView imageView);

    /**
     * listener may be null; implementations must accept that.
     */
    void doAction(@Nullable OnIntegrationClickListener listener);
}
