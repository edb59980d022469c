/*
 * Starts the test server, launches ExampleActivity and waits up to ten seconds for its status text
 * to appear. It then prints that text, whether ChannelIO reports the channel view as attached, and
 * whether the launcher and its badge are showing. Finally it shuts the SDK down.
 */
package com.dordavel.channel.example;

import static com.dordavel.channel.plugin.android.TestServer.INSTANCE;

import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs the example host app under Robolectric against the server stand-in and prints what it
 * shows (README, "Start"). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class ExampleRun {
    @Test
    public void run() {
        // Reading the lazy server property starts it before the activity boots against it.
        INSTANCE.getServer();
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        INSTANCE.waitUntil(10_000, () -> activity.statusView.getText().length() > 0);

        System.out.println("Host screen: " + activity.statusView.getText());
        System.out.println("Channel button shown: " + ChannelIO.isAttachChannelView());
        // Both lookups are null-checked before isShown, because findViewById returns null when no
        // such view is attached to the activity.
        View launcher = activity.findViewById(R.id.ch_viewLauncher);
        TextView badge = activity.findViewById(R.id.ch_textLauncherBadge);
        System.out.println("Launcher on the host screen: " + (launcher != null && launcher.isShown())
            + ", badge: " + (badge != null && badge.isShown() ? badge.getText() : "none"));
        ChannelIO.shutdown();
    }
}
