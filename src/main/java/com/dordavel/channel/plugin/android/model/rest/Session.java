/*
 * Holds one person's session in a chat, with an alert count and the last read time.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.channel.plugin.android.model.entity.Entity;

public class Session implements Entity {

    private String chatId;
    @Nullable
    private String personType;
    @Nullable
    private String personId;
    @Nullable
    private Integer alert;
    @Nullable
    private Long readAt;

    public static final String CLASSNAME = "chatSession";

    @NonNull
    @Override
    public String getId() {
        // The id is the chat id, so sessions are keyed by chat and two sessions for the same chat
        // share an id.
        return chatId;
    }

    @NonNull
    public String getChatId() {
        return chatId;
    }

    @Nullable
    public String getPersonType() {
        return personType;
    }

    @Nullable
    public String getPersonId() {
        return personId;
    }

    public int getAlert() {
        // A missing alert count reads as zero.
        return alert != null ? alert : 0;
    }

    @Nullable
    public Long getReadAt() {
        return readAt;
    }
}
