/*
 * Sets a bare TextView as the screen and boots ChannelIO with PLUGIN_KEY. The boot callback writes
 * the status, and also the channel name and user id when a user came back. It then shows the
 * channel button whatever the status was.
 */
package com.dordavel.channel.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.store.ChannelStore;

/**
 * The example host screen: boots with the stand-in's plugin key and shows the channel button.
 */
public class ExampleActivity extends Activity {

    public static final String PLUGIN_KEY = "stub-plugin-key";

    /**
     * Package-private so ExampleRun can read the boot text from the launched activity.
     */
    TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        setContentView(statusView);

        ChannelIO.boot(BootConfig.create(PLUGIN_KEY), (status, user) -> {
            statusView.setText("Boot: " + status + (user != null
                ? ", channel " + ChannelStore.get().channelState.get().getName() + ", user " + user.getId()
                : ""));
            ChannelIO.showChannelButton();
        });
    }
}
