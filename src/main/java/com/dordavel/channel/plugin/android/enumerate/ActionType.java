/*
 * Action kinds: SOCKET_DISCONNECTED and SHUTDOWN, the only two constants.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum ActionType {
    SOCKET_DISCONNECTED,
    SHUTDOWN
}
