/*
 * Four fetch states: LOADING, COMPLETE, FAILED and EMPTY, as plain constants.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum FetchState {
    LOADING,
    COMPLETE,
    FAILED,
    EMPTY
}
