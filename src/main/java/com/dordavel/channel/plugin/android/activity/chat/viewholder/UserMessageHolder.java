/*
 * Binds one row in either of two ways: a sent message goes through the shared content path, and a
 * pending SendTextItem is drawn directly from its text. Each bind clears the field the other bind
 * uses. This way a recycled holder neither resends a sent row nor reacts to a long press on a
 * pending one.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.extension.Views;

/**
 * A message of the user: sent, or still on its way (a failed one offers to send it again).
 */
public class UserMessageHolder extends AbsUserMessageHolder {

    private final View buttonResend;
    @Nullable private SendTextItem sendItem;

    public static UserMessageHolder newInstance(ViewGroup parent, @Nullable OnBaseMessageActionListener listener) {
        return new UserMessageHolder(getItemView(parent), listener);
    }

    private UserMessageHolder(View itemView, @Nullable OnBaseMessageActionListener listener) {
        super(itemView, listener);
        buttonResend = itemView.findViewById(R.id.ch_buttonMessageHolderResend);
        // Acts only while a pending item is bound. After a sent message is bound, sendItem is null
        // and the click does nothing.
        buttonResend.setOnClickListener(v -> {
            if (listener != null && sendItem != null) {
                listener.onResendClick(sendItem);
            }
        });
    }

    public void bind(ChatMessageItem item, MessageRenderOptions messageRenderOptions) {
        this.item = item;
        this.sendItem = null;
        bind(item.getMessage().getCreatedAt(), messageRenderOptions, false);
        bindContent(item.getMessage(), messageRenderOptions);
        textView.setAlpha(1f);
        Views.setVisibility(buttonResend, false);
    }

    public void bind(SendTextItem sendItem, MessageRenderOptions messageRenderOptions) {
        this.item = null;
        this.sendItem = sendItem;
        bind(null, messageRenderOptions, false);
        textView.initViews();
        textView.setVisibility(View.VISIBLE);
        // Plain text as typed, not run through the message text parser.
        textView.setText(sendItem.getMessage());
        textView.setBubbleStyle(messageRenderOptions);
        // Dimmed to 0.6 while the message is on its way, including a null state, and shown at full
        // opacity once it has failed.
        textView.setAlpha(sendItem.getState() == SendingState.FAIL ? 1f : 0.6f);
        // Cleared because a recycled holder may still show an earlier message's files and web
        // page.
        contentBinding.chViewMessageContentAttachments.setFiles(null);
        contentBinding.chViewMessageContentWebPage.setWebPage(null);
        Views.setVisibility(buttonResend, sendItem.getState() == SendingState.FAIL);
    }
}
