package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

/**
 * The campaign or one-time message a message was sent by.
 */
public class Marketing {
    /**
     * Filled only by deserialization; there are no setters, so a Marketing never changes after
     * parsing.
     */
    private String type;
    private String id;
    // how its pop-up shows: Const.EXPOSURE_TYPE_FULL_SCREEN, otherwise as a bubble
    @Nullable
    private String exposureType;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public String getExposureType() {
        return exposureType;
    }
}
