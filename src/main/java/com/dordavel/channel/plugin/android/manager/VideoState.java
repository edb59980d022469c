/*
 * Video states signalled to views; PAUSE is the only one declared.
 */
package com.dordavel.channel.plugin.android.manager;

public enum VideoState {
    PAUSE
}
