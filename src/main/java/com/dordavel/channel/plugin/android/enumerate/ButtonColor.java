package com.dordavel.channel.plugin.android.enumerate;

import androidx.annotation.Nullable;

public enum ButtonColor {
    /**
     * The only constant, so fromString always returns DEFAULT.
     */
    DEFAULT;

    /**
     * Matches the constant name ignoring case; null or an unknown variant gives DEFAULT.
     */
    public static ButtonColor fromString(@Nullable String str) {
        // equalsIgnoreCase(null) is false, so a null input reaches the fallback without a null
        // check.
        for (ButtonColor color : values()) {
            if (color.name().equalsIgnoreCase(str)) {
                return color;
            }
        }
        return DEFAULT;
    }
}
