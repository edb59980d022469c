package com.dordavel.channel.plugin.android.util;

import android.app.Activity;

import com.dordavel.channel.plugin.android.activity.base.BaseActivity;

public class ChannelUtils {

    /**
     * True for the SDK's own screens, which extend one of the two activity bases.
     */
    public static boolean isChannelPluginActivity(Activity activity) {
        // The second base is a different class in another package, sharing the simple name.
        return activity instanceof BaseActivity
            || activity instanceof io.channel.plugin.android.base.view.BaseActivity;
    }
}
