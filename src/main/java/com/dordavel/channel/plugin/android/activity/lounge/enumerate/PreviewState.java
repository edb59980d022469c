/*
 * Names the four states a lounge preview can be in.
 */
package com.dordavel.channel.plugin.android.activity.lounge.enumerate;

public enum PreviewState {
    LOADING,
    FAILED,
    CHATS,
    WELCOME
}
