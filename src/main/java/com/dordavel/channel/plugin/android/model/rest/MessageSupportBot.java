/*
 * Holds a support bot entry attached to a message: its id and an optional list of buttons, which
 * is returned as stored rather than copied.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.channel.plugin.android.model.entity.Entity;

import java.util.List;

public class MessageSupportBot implements Entity {

    private String id;
    @Nullable
    private List<SupportBotButton> buttons;

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    public List<SupportBotButton> getButtons() {
        return buttons;
    }
}
