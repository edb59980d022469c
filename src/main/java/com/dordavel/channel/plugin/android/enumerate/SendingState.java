/*
 * Sending states; FAIL is the only constant declared here.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum SendingState {
    FAIL
}
