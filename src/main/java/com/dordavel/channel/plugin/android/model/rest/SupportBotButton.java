/*
 * A support bot's button, which carries only its text.
 */
package com.dordavel.channel.plugin.android.model.rest;

public class SupportBotButton {
    private String text;

    public String getText() {
        return text;
    }
}
