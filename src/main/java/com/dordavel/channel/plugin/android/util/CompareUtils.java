package com.dordavel.channel.plugin.android.util;

import androidx.annotation.Nullable;

public class CompareUtils {

    /**
     * Like {@link #equals(Object, Object)}, except that null is never the same as anything, null
     * included.
     */
    public static boolean isSame(@Nullable Object o1, @Nullable Object o2) {
        return o1 != null && o1.equals(o2);
    }

    public static boolean equals(@Nullable Object o1, @Nullable Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Null sorts before any string.
     */
    public static int compare(@Nullable String s1, @Nullable String s2) {
        if (s1 == null || s2 == null) {
            // compare(null, "a") is -1, compare("a", null) is 1, compare(null, null) is 0.
            return s1 == null ? (s2 == null ? 0 : -1) : 1;
        }
        // Otherwise case-sensitive, by UTF-16 char values.
        return s1.compareTo(s2);
    }
}
