/*
 * Start button states ENABLED, DIMMED and DISABLED, in that ordinal order.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum StartButtonState {
    ENABLED,
    DIMMED,
    DISABLED
}
