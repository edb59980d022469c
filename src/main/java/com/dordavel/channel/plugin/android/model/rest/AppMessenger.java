/*
 * Presents a messenger integration as a Contact: it supplies a localized title, an icon loaded
 * over the network and a click action that reports its name.
 */
package com.dordavel.channel.plugin.android.model.rest;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.util.UriUtils;

public class AppMessenger implements Contact {

    private String iconKey;
    private String name;
    private I18n pluginTextI18n;
    @Nullable
    private String title;

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Looks up the title in pluginTextI18n, keyed by the language's string form; without i18n data
     * the title keeps its earlier value.
     */
    public AppMessenger setTitle(com.dordavel.channel.plugin.android.open.option.Language language) {
        if (pluginTextI18n != null) {
            this.title = pluginTextI18n.get(language.toString());
        }
        return this;
    }

    @Nullable
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void setIcon(ImageView imageView) {
        // The icon URL is the CDN base, a slash and iconKey; the placeholder shows while loading,
        // animation is turned off and the decoded result is disk-cached.
        GlideManager.with(imageView.getContext())
                .load(UriUtils.getCloudFrontUrl() + "/" + iconKey)
                .placeholder(R.drawable.ch_plugin_image_placeholder)
                .dontAnimate()
                .cacheResult()
                .into(imageView);

    }

    @Override
    public void doAction(@Nullable OnIntegrationClickListener listener) {
        // A null listener makes the click a no-op.
        if (listener != null) {
            listener.onMessengerClick(name);
        }
    }
}
