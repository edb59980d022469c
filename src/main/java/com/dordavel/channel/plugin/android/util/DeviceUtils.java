/*
 * Returns the platform's ANDROID_ID for the device, read from secure settings through the
 * context's content resolver.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
