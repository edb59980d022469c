/*
 * Wraps an optional nested message and exposes its preview text, or null when there is no message.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import io.channel.plugin.android.model.api.NestedMessage;

public class Step {

    @Nullable
    private NestedMessage message;

    @Nullable
    public String getPreviewText() {
        if (message != null) {
            return message.getPreviewText();
        }
        return null;
    }
}
