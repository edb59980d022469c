package com.dordavel.channel.plugin.android.model.entity;

import androidx.annotation.Nullable;

/**
 * A post of the channel's media feed (e.g. instagram) shown in the lounge.
 */
public class LoungeMedia {
    /**
     * Set by deserialization only; no setters, and id has no getter.
     */
    private String id;
    @Nullable
    private String type;
    @Nullable
    private String url;
    @Nullable
    private String imageUrl;

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }
}
