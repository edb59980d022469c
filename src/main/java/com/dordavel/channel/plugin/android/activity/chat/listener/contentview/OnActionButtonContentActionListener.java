package com.dordavel.channel.plugin.android.activity.chat.listener.contentview;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;

/**
 * A tap on one of a message's action buttons, given by its index.
 */
public interface OnActionButtonContentActionListener {
    /**
     * item is null when the caller knows only the button's index; the holder fills in its item.
     */
    void onActionButtonClick(@Nullable ChatMessageItem item, int index);
}
