package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

public class Executor {

    /**
     * Whether the device can place a phone call.
     */
    public static boolean canCall(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static void openCall(Context context, @Nullable String number) {
        if (number != null) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    public static void openEmail(Context context, @Nullable String email) {
        if (email != null) {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
        }
    }
}
