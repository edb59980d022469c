package com.dordavel.channel.plugin.android;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * What the SDK shows over a host activity: the launcher.
 */
public class ChannelView extends FrameLayout {

    public ChannelView(@NonNull Context context) {
        super(context);
        ChannelLauncherView launcherView = new ChannelLauncherView(context);
        launcherView.setId(R.id.ch_viewLauncher);
        addView(launcherView, new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.END
        ));
    }
}
