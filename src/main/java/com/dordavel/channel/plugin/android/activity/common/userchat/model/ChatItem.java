package com.dordavel.channel.plugin.android.activity.common.userchat.model;

import androidx.annotation.Nullable;

/**
 * A row of a chat list.
 */
public interface ChatItem {
    /**
     * May be null. ChatsActivity.openChat treats a null id as a new chat.
     */
    @Nullable
    String getId();
}
