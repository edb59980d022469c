/*
 * Wraps android.util.Log so that callers pass only a message, which may be null.
 */
package com.dordavel.channel.plugin.android.util;

import android.util.Log;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.BuildConfig;

/**
 * Logging under one tag; debug messages only in debug builds.
 */
public class L {

    private static final String TAG = "ChannelPlugin";

    public static void d(@Nullable String message) {
        if (BuildConfig.DEBUG) {
            // String.valueOf writes a null message as the text "null".
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void e(@Nullable String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
