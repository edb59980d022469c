/*
 * Socket states: CONNECTING, READY, ERROR and DISCONNECTED, as plain constants.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum SocketStatus {
    CONNECTING,
    READY,
    ERROR,
    DISCONNECTED
}
