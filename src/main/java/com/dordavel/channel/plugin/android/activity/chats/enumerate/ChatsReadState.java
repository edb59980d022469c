package com.dordavel.channel.plugin.android.activity.chats.enumerate;

/**
 * The "read all" button: hidden when nothing is unread, shown while something is, a progress while
 * a read-all request runs.
 */
public enum ChatsReadState {
    READ,
    UNREAD,
    /**
     * Takes precedence over READ and UNREAD while a read-all runs.
     */
    READING
}
