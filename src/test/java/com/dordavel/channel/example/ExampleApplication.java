package com.dordavel.channel.example;

import android.app.Application;

import com.dordavel.channel.plugin.android.ChannelIO;

/**
 * The example host app: it initializes the SDK once.
 */
public class ExampleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialized here, once, before any activity boots.
        ChannelIO.initialize(this);
    }
}
