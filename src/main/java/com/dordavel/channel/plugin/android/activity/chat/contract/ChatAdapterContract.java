/*
 * The operations the chat screen runs on its message list. They cover a full reload with unsent
 * items, merging a page, adding or removing one item, updating a message or item in place, the
 * typing row, form focus, and form errors and state. ChatAdapter implements it over one sorted
 * list.
 */
package com.dordavel.channel.plugin.android.activity.chat.contract;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;

import io.channel.plugin.android.feature.chat.enumerate.FormState;
import io.channel.plugin.android.feature.chat.enumerate.MessageItemUpdateResult;

import java.util.List;
import java.util.Map;

public interface ChatAdapterContract {
    interface Model {
        void setMessages(List<Message> messages, @Nullable List<SendItem> unsentItems, @Nullable Session session, @Nullable String next);

        void addMessages(List<Message> messages, @Nullable Session session, @Nullable String next);

        void addMessage(Message message);

        void addMessageItem(MessageItem item);

        void removeMessageItem(MessageItem item);

        /**
         * The result tells the caller whether the message was replaced, is older than a shown
         * message and dropped, or is the newest and still to be added.
         */
        MessageItemUpdateResult updateMessage(Message message);

        void updateItem(ChatMessageItem item);

        /**
         * In ChatAdapter the id is held until that host message is next bound, then cleared.
         */
        void setShouldFocusFormMessageId(String messageId);

        void upsertTyping(Typing typing);

        void removeTyping(Typing typing);

        void setFormErrors(ChatMessageItem item, @Nullable Map<Integer, String> errors);

        void setFormState(ChatMessageItem item, FormState state);
    }
}
