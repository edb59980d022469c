package com.dordavel.channel.plugin.android.activity.chat.model;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.enumerate.SendingState;

import java.util.UUID;

/**
 * Something the user sends that the server has not taken yet; it sorts after every sent message.
 * A null state means it is on its way.
 */
public abstract class SendItem implements MessageItem {

    /**
     * Random per instance and never reassigned, so the row keeps its id while chatId and state
     * change.
     */
    private final String requestId = UUID.randomUUID().toString();
    private final long createdAt = System.currentTimeMillis();
    @Nullable private String chatId;
    @Nullable private final String page;
    @Nullable private SendingState state;

    protected SendItem(@Nullable String chatId, @Nullable String page) {
        this.chatId = chatId;
        this.page = page;
    }

    @Override
    public String getId() {
        return requestId;
    }

    @Override
    public long getCreatedAt() {
        // Shifts the real time by Long.MAX_VALUE / 2, so it sorts after any smaller createdAt.
        // Adding a millisecond clock value to it cannot overflow, and pending items keep their
        // creation order.
        return Long.MAX_VALUE / 2 + createdAt;
    }

    @Nullable
    public String getChatId() {
        return chatId;
    }

    public void setChatId(@Nullable String chatId) {
        this.chatId = chatId;
    }

    @Nullable
    public String getPage() {
        return page;
    }

    @Nullable
    public SendingState getState() {
        return state;
    }

    public void setState(@Nullable SendingState state) {
        this.state = state;
    }
}
