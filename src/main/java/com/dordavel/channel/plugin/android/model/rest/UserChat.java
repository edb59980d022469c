/*
 * Models a user chat from the REST API with its state, assignee, handling and timestamps, exposing
 * the front-side update time as its update time.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.UpdatableEntity;

import io.channel.plugin.android.model.api.Handling;
import io.channel.plugin.android.model.entity.Entity;

public class UserChat implements Entity, UpdatableEntity {

    private String id;
    @Nullable
    private String channelId;
    @Nullable
    private String state;
    @Nullable
    private Long frontUpdatedAt;
    @Nullable
    private Long closedAt;
    @Nullable
    private String assigneeId;
    @Nullable
    private Handling handling;
    @Nullable
    private Long version;

    public static final String CLASSNAME = "userChat";

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    public String getState() {
        return state;
    }

    @Nullable
    public String getHandling() {
        // Reduces the handling object to its type string, or null when no handling is set.
        return handling != null ? handling.getType() : null;
    }

    @Nullable
    @Override
    public Long getUpdatedAt() {
        // frontUpdatedAt is the update time that UpdatableEntity callers see.
        return frontUpdatedAt;
    }

    @Nullable
    public String getAssigneeId() {
        return assigneeId;
    }

    @Nullable
    public Long getClosedAt() {
        return closedAt;
    }

    public long getVersion() {
        // A missing version reads as 0.
        return version != null ? version : 0L;
    }
}
