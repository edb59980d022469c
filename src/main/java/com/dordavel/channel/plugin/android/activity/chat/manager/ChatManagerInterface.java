/*
 * The sending side the chat screen uses: listener registration, the unsent items, sending one item
 * or a batch of files, cancelling the running upload, removing and resending.
 */
package com.dordavel.channel.plugin.android.activity.chat.manager;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager.OnMessageSendStateChangeListener;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;

import java.util.List;

public interface ChatManagerInterface {
    void attachListener(OnMessageSendStateChangeListener listener);

    void detachListener(OnMessageSendStateChangeListener listener);

    /**
     * Declared nullable, though ChatManager returns a fresh copy that is never null.
     */
    @Nullable
    List<SendItem> getUnsentItems();

    void sendMessage(SendItem item);

    void sendMessages(List<SendFileItem> items);

    void cancelRecentSendingFile();

    void remove(SendItem item);

    void resend(SendItem item);
}
