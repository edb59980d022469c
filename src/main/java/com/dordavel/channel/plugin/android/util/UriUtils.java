package com.dordavel.channel.plugin.android.util;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.BuildConfig;

public class UriUtils {

    /**
     * The CDN base address, fixed at build time.
     */
    public static String getCloudFrontUrl() {
        return BuildConfig.CF_ENDPOINT;
    }

    /**
     * A file's bucket is served from the host of the same name; without one, from the CDN.
     */
    public static String getCloudFrontUrl(@Nullable String bucket) {
        // Only the host is given, with no path and always over https.
        return bucket == null ? getCloudFrontUrl() : "https://" + bucket;
    }

    public static boolean isMailToUri(@Nullable String uri) {
        // The scheme match is case-sensitive, so "MAILTO:" does not count.
        return uri != null && uri.startsWith("mailto:");
    }

    public static boolean isTelUri(@Nullable String uri) {
        return uri != null && uri.startsWith("tel:");
    }
}
