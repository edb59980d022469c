package com.dordavel.channel.plugin.android.glide;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import io.channel.com.bumptech.glide.Glide;
import io.channel.com.bumptech.glide.RequestManager;

/**
 * Entry point of the SDK's Glide API (in place of the class Glide's annotation processor
 * generates, which would name the unrelocated Glide packages).
 */
public final class GlideChannelApp {

    /**
     * Static entry points only; never instantiated.
     */
    private GlideChannelApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // Requests follow the lifecycle Glide derives from this context.
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        // Requests are tied to this activity's lifecycle and stop with it.
        return Glide.with(activity);
    }
}
