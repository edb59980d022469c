package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

/**
 * A row of the chat list. Rows are ordered by time; rows with the same id are the same row.
 */
public interface MessageItem {
    String getId();

    /**
     * Sort key; SendItem and ChatPlaceholderItem push theirs to the far ends.
     */
    long getCreatedAt();

    MessageType getType();
}
