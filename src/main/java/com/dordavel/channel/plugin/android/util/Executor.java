package com.dordavel.channel.plugin.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;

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

    /**
     * Opens a link: the host app's listener may take it (onUrlClicked returns true), otherwise the
     * device opens it.
     */
    public static void executeLinkAction(Context context, @Nullable String link, LinkType linkType) {
        if (link == null) {
            return;
        }
        ChannelPluginListener listener = ChannelIO.getListener();
        if (listener != null && listener.onUrlClicked(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.e(e.getMessage());
        }
    }
}
