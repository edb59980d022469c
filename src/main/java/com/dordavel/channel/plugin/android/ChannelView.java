/*
 * Inflates a bubble pop-up and a full-screen pop-up. While attached, it follows the popup message
 * in PopupStore so that at most one of them shows it, and a tap on either opens that chat.
 */
package com.dordavel.channel.plugin.android;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutChannelViewBinding;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

/**
 * What the SDK shows over a host activity: the launcher, and the pop-up of a message the server
 * pushed, as a bubble or full screen as its marketing asks.
 */
public class ChannelView extends DisposableView {

    private final ChPluginLayoutChannelViewBinding binding;

    public ChannelView(@NonNull Context context) {
        super(context);
        binding = ChPluginLayoutChannelViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Both pop-ups open the tapped chat with no preset text, using the context the view was
        // built with.
        binding.chViewBubblePopup.setPopupClickListener(chatId -> ChannelIO.openChat(context, chatId, null));
        binding.chViewFullScreenPopup.setPopupClickListener(chatId -> ChannelIO.openChat(context, chatId, null));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The binding is made on each attach and tied to this view.
        new Binder1<>(PopupStore.get().popupMessage)
            .bind(this::showPopup)
            .bind(this);
    }

    /**
     * A null message clears both pop-ups. A message whose marketing asks for full screen goes to
     * the full-screen pop-up, and every other message, including one with no marketing, goes to
     * the bubble. The other pop-up is reset first, so two never show at once.
     */
    private void showPopup(Message message) {
        if (message == null) {
            binding.chViewBubblePopup.resetView();
            binding.chViewFullScreenPopup.resetView();
        } else if (message.getMarketing() != null
            && Const.EXPOSURE_TYPE_FULL_SCREEN.equals(message.getMarketing().getExposureType())) {
            binding.chViewBubblePopup.resetView();
            binding.chViewFullScreenPopup.show(message);
        } else {
            binding.chViewFullScreenPopup.resetView();
            binding.chViewBubblePopup.show(message);
        }
    }
}
