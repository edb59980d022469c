package com.dordavel.channel.plugin.android.util;

import android.net.Uri;

public class AssetUtils {

    /**
     * Encodes the text for use as one path segment (a space becomes %20, not +).
     */
    public static String urlEncode(String text) {
        // Uri.encode also escapes '/', so the whole text stays one segment.
        return Uri.encode(text);
    }
}
