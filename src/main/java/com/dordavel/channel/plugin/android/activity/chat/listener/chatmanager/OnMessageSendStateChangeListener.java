/*
 * ChatManager calls it for each unsent item added or changed and each one removed, and on success
 * with the server's message.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager;

import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.model.rest.Message;

public interface OnMessageSendStateChangeListener {
    void onMessageItemUpsert(MessageItem item);

    void onMessageItemRemove(MessageItem item);

    void onMessageSendSuccess(Message message);
}
