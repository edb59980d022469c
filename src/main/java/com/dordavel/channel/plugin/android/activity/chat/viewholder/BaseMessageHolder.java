/*
 * Shared binding for message rows whose bubble is a text view of type T, found in the item view.
 * The constructor inflates the content binding into the contents layout and installs a long-press
 * handler that reads the current item, which subclasses set before calling bindContent.
 * bindContent resets the text view, fills it according to the message's kind and styles the
 * bubble. It then binds or clears the attachments, web page and giant emoji.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.AbsMessageTextView;
import com.dordavel.channel.plugin.android.databinding.ChHolderMessageContentBinding;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.model.rest.Message;

import io.channel.plugin.android.util.MessageParserUtils;

/**
 * A message row: the bubble (text, link buttons, or the deleted label) and under it the message's
 * files and web page. A long press on the bubble goes to the listener.
 */
public abstract class BaseMessageHolder<T extends AbsMessageTextView> extends AbsMessageHolder {

    protected final Context context;
    protected final T textView;
    protected final ChHolderMessageContentBinding contentBinding;
    @Nullable protected final OnBaseMessageActionListener listener;
    /**
     * Set by subclass binds, and null when a subclass binds a row with no sent message. In that
     * case a long press is consumed but ignored.
     */
    @Nullable protected ChatMessageItem item;
    private final LinearLayout layoutContents;

    BaseMessageHolder(View itemView, @Nullable OnBaseMessageActionListener listener) {
        super(itemView);
        this.context = itemView.getContext();
        this.listener = listener;
        layoutContents = itemView.findViewById(R.id.ch_layoutMessageHolderContents);
        textView = itemView.findViewById(R.id.ch_viewMessageHolderText);
        contentBinding = ChHolderMessageContentBinding.inflate(LayoutInflater.from(context), layoutContents);
        textView.setOnLongClickListener(v -> {
            if (listener != null && item != null) {
                listener.onMessageLongClick(item);
            }
            // Returns true even with no listener or item, so the long press is always consumed.
            return true;
        });
    }

    /**
     * Passed to the block parser together with the message's blocks; null is allowed.
     */
    protected abstract @Nullable Marketing getMarketing();

    public void setGravity(int gravity) {
        layoutContents.setGravity(gravity);
    }

    protected void bindContent(Message message, MessageRenderOptions messageRenderOptions) {
        // Resets the text view first, because a recycled holder may still show an earlier message.
        textView.initViews();
        // Deleted wins over blocks, and blocks win over plain text. A message with none of these
        // keeps whatever initViews left.
        if (message.isDeleted()) {
            textView.setVisibility(View.VISIBLE);
            textView.setDelete();
        } else if (message.hasBlocks()) {
            MessageParserUtils.parseBlocks(message.getBlocks(), getMarketing());
            textView.setVisibility(View.VISIBLE);
            textView.setBlocks(message.getBlocks());
        } else if (message.getPlainText() != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(MessageParserUtils.parseText(message.getPlainText()));
        }
        // Checked separately from the branch above, so link buttons make the bubble visible
        // whatever that branch chose.
        if (message.getButtons() != null && !message.getButtons().isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setLinkButtons(message.getButtons());
        }
        textView.setBubbleStyle(messageRenderOptions);
        // A deleted message passes null, which hides its files and web page even if it still
        // carries them.
        contentBinding.chViewMessageContentAttachments.setFiles(message.isDeleted() ? null : message.getFiles());
        contentBinding.chViewMessageContentWebPage.setWebPage(message.isDeleted() ? null : message.getWebPage());
        contentBinding.chViewMessageContentGiantEmoji.setVisibility(View.GONE);
    }
}
