/*
 * Holds a support bot's id with an optional revision id and bot name, each returned as stored, so
 * the bot can serve as an entity keyed by id.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.channel.plugin.android.model.entity.Entity;

public class SupportBot implements Entity {

    private String id;
    @Nullable
    private String revisionId;
    @Nullable
    private String botName;

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    public String getRevisionId() {
        return revisionId;
    }

    @Nullable
    public String getBotName() {
        return botName;
    }
}
