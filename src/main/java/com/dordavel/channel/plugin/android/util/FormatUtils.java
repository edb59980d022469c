package com.dordavel.channel.plugin.android.util;

import androidx.annotation.Nullable;

import com.dordavel.com.google.i18n.phonenumbers.NumberParseException;
import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class FormatUtils {

    /**
     * "m:ss", or "h:mm:ss" from an hour on; null for no duration (0 or less, e.g. a photo).
     */
    @Nullable
    public static String formatDuration(long durationMillis) {
        if (durationMillis <= 0) {
            return null;
        }
        // Partial seconds are dropped: 59999 ms gives "0:59", 125000 gives "2:05", 3661000 gives
        // "1:01:01".
        long seconds = durationMillis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * An international number ("+82...") in international format; a number that does not parse
     * is returned as given.
     */
    public static String formatMobileNumber(String mobileNumber) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // With no default region only a number starting with "+" parses; anything else throws
            // and comes back unchanged.
            return util.format(util.parse(mobileNumber, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return mobileNumber;
        }
    }
}
