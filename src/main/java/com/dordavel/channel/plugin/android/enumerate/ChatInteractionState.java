/*
 * Two chat interaction states, NORMAL and CLOSED; nothing else is declared.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum ChatInteractionState {
    NORMAL,
    CLOSED
}
