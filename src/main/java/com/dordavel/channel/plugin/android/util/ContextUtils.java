package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

public class ContextUtils {

    /**
     * The activity a view's context wraps, or null when it wraps none.
     */
    @Nullable
    public static Activity getActivity(Context context) {
        // An application context ends at its base, which is no wrapper, so it gives null; a null
        // context gives null too.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
