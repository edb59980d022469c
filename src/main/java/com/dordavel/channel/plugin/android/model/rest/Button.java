/*
 * A button's title, url and optional colorVariant, kept as a raw string; ButtonColor.fromString
 * maps it to a constant, giving DEFAULT for null or unknown values.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

public class Button {

    private String title;
    private String url;
    @Nullable
    private String colorVariant;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public String getColorVariant() {
        return colorVariant;
    }
}
