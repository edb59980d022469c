/*
 * Maps two-letter language codes to three supported languages, with English as the fallback for
 * anything else. fromString parses a given code and getDeviceLanguage reads the JVM default
 * locale. toString gives the code back, so fromString(x.toString()) returns x for every constant.
 */
package com.dordavel.channel.plugin.android.open.option;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * {@link Language} represents the language that you can use.
 */
public enum Language {
    KOREAN("ko"),
    JAPANESE("ja"),
    ENGLISH("en");

    final String string;

    Language(String string) {
        this.string = string;
    }

    /**
     * Matching is exact and case-sensitive: "ko" gives KOREAN, but "KO", "ko-KR", "fr" and null
     * all give ENGLISH.
     */
    public static Language fromString(@Nullable String str) {
        if (str != null) {
            switch (str) {
                case "ko":
                    return KOREAN;
                case "ja":
                    return JAPANESE;
            }
        }
        return ENGLISH;
    }

    public static Language getDeviceLanguage() {
        String languageCode = Locale.getDefault().getLanguage();
        if (languageCode == null) {
            return ENGLISH;
        }
        switch (languageCode) {
            case "ko":
                return KOREAN;
            case "ja":
                return JAPANESE;
            default:
                return ENGLISH;
        }
    }

    @Override
    public String toString() {
        return this.string;
    }
}
