package com.dordavel.channel.plugin.android.model.rest;

/**
 * The campaign or one-time message a message was sent by.
 */
public class Marketing {
    private String type;
    private String id;
}
