package com.dordavel.channel.plugin.android.util;

import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryUtils {

    /**
     * The region of the default locale, or "US" when the locale names no region with a calling
     * code.
     */
    public static String getDefaultCountryCode() {
        String country = Locale.getDefault().getCountry();
        return PhoneNumberUtil.getInstance().getSupportedRegions().contains(country) ? country : "US";
    }

    public static int getDefaultCallingCode() {
        // The region is always a supported one, so this is always a real calling code; e.g. "KR"
        // gives 82.
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(getDefaultCountryCode());
    }
}
