/*
 * Binds one optional WebPage into an inflated preview layout. Null hides the whole view; otherwise
 * each part is shown or hidden according to whether its data is present, and then filled.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChHolderMessageContentWebPageBinding;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.rest.WebPage;

/**
 * The preview of a web page linked in a message: image, publisher, title, description.
 */
public class WebPageContentView extends FrameLayout {

    private final ChHolderMessageContentWebPageBinding binding;

    public WebPageContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ChHolderMessageContentWebPageBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setWebPage(@Nullable WebPage webPage) {
        Views.setVisibility(this, webPage != null);
        if (webPage == null) {
            // Returns before touching the children, so a hidden view keeps whatever an earlier
            // page put there.
            return;
        }
        Views.setVisibility(binding.chThumbnailMessageWebPage, webPage.getPreviewUrl() != null);
        // No load starts without a preview url, so the hidden thumbnail keeps its previous image.
        if (webPage.getPreviewUrl() != null) {
            GlideManager.with(getContext()).load(webPage.getPreviewUrl()).centerCrop().into(binding.chThumbnailMessageWebPage);
        }
        // The publisher row is hidden for a null publisher, but its text is still set from that
        // same value.
        Views.setVisibility(binding.chLayoutMessageWebPagePublisher, webPage.getPublisher() != null);
        binding.chTextMessageWebPagePublisher.setText(webPage.getPublisher());
        binding.chTextMessageWebPageTitle.setText(webPage.getTitle());
        binding.chTextMessageWebPageDescription.setText(webPage.getUrl());
    }
}
