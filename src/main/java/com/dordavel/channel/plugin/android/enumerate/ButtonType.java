/*
 * Two button roles, CANCEL and CONFIRM; no other is declared.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum ButtonType {
    CANCEL,
    CONFIRM
}
