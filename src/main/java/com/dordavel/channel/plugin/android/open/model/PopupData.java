/*
 * An immutable value holding a pop-up's chat id and its optional sender avatar URL, sender name
 * and message text, all fixed in the constructor.
 */
package com.dordavel.channel.plugin.android.open.model;

import androidx.annotation.Nullable;

/**
 * An in-app pop-up message as the host app's listener gets it.
 */
public class PopupData {

    private final String chatId;
    @Nullable
    private final String avatarUrl;
    @Nullable
    private final String name;
    @Nullable
    private final String message;

    /**
     * Stores the arguments as given; avatar, name and message may be null, and chatId is not
     * checked.
     */
    public PopupData(String chatId, @Nullable String avatarUrl, @Nullable String name, @Nullable String message) {
        this.chatId = chatId;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.message = message;
    }

    public String getChatId() {
        return chatId;
    }

    @Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
