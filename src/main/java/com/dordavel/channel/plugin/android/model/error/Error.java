/*
 * Holds one error entry parsed by Gson from a response, with the model, the failing field, its
 * message and an optional path.
 */
package com.dordavel.channel.plugin.android.model.error;

import androidx.annotation.Nullable;

import io.channel.com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("model")
    private String model;
    @SerializedName("field")
    private String field;
    @SerializedName("message")
    private String message;
    @SerializedName("path")
    @Nullable
    private String path;

    @Nullable
    public String getFormattedMessage() {
        // Prefixes the field only when both are present: field email with message is required
        // gives email: is required; otherwise message is returned as is, possibly null.
        if (field == null || message == null) {
            return message;
        }

        return String.format("%s: %s", field, message);
    }

    @Nullable
    public String getField() {
        return field;
    }


    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getPath() {
        return path;
    }
}
