/*
 * Pairs a UserChat with its optional last message for one row of the chat list. The row id is the
 * chat's id. getAlert reads the session store on every call, so the badge reflects the store at
 * bind time, not when the item was built.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.store.UserChatStore;

/**
 * One of the user's chats with its latest message; the unread count is read from the chat's
 * session in the store.
 */
public class UserChatItem implements ChatItem {

    private final UserChat userChat;
    @Nullable
    private final Message lastMessage;

    public UserChatItem(UserChat userChat, @Nullable Message lastMessage) {
        this.userChat = userChat;
        this.lastMessage = lastMessage;
    }

    @Override
    public String getId() {
        return userChat.getId();
    }

    public UserChat getUserChat() {
        return userChat;
    }

    @Nullable
    public Message getLastMessage() {
        return lastMessage;
    }

    public int getAlert() {
        Session session = UserChatStore.get().sessions.get(userChat.getId());
        // A chat with no session in the store counts as zero, so its badge is hidden.
        return session != null ? session.getAlert() : 0;
    }
}
