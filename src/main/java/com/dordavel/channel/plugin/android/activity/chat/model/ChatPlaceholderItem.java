package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

/**
 * Marks the oldest end of the history: it sorts before every message.
 */
public class ChatPlaceholderItem implements MessageItem {
    @Override
    public String getId() {
        // Every placeholder shares this id, so any two of them count as the same row.
        return "placeholder";
    }

    @Override
    public long getCreatedAt() {
        return Long.MIN_VALUE;
    }

    @Override
    public MessageType getType() {
        return MessageType.PLACEHOLDER;
    }
}
