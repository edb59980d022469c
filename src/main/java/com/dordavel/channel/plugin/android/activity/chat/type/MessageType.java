package com.dordavel.channel.plugin.android.activity.chat.type;

/**
 * The kinds of rows in the chat list; the ordinal is the adapter's view type.
 */
public enum MessageType {
    /**
     * Moving or inserting a constant changes the view type of every constant after it.
     */
    PLACEHOLDER,
    HOST,
    USER,
    SENDING_TEXT,
    SENDING_FILE,
    FAILED_FILE,
    TYPING
}
