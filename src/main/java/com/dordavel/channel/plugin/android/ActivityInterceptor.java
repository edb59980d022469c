/*
 * Tracks the host app's activity lifecycle to keep a weak handle on the latest started activity,
 * to put a full-window overlay holding a ChannelView on host screens, and to notice when the
 * messenger's own screens give way to a host screen. onActivityStarted records the activity and
 * then attaches the overlay, unless Display is locked, the activity belongs to the plugin,
 * ChannelIO has attaching turned off, the container already exists, or the class carries
 * SkipAttachChannelView. onActivityResumed posts a resume event on RxBus, stores the screen name
 * in PageStore and keeps the shared GlobalStore messengerState flag in step with the resumed
 * screen.
 */
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.plugin.android.manager.ChatVideoManager;
import com.dordavel.channel.plugin.android.store.GlobalStore;
import com.dordavel.channel.plugin.android.store.PageStore;
import com.dordavel.channel.plugin.android.util.ChannelUtils;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.draw.Display;

import io.channel.plugin.android.view.video.model.ActivityLifecycleBus;

import java.lang.ref.WeakReference;

public class ActivityInterceptor implements Application.ActivityLifecycleCallbacks {
    // the started activity, which ChannelIO shows or hides the channel button on
    private WeakReference<Activity> startedActivity = new WeakReference<>(null);

    /**
     * Null before any start, after the tracked activity stops, or once it has been
     * garbage-collected.
     */
    @Nullable
    Activity getStartedActivity() {
        return startedActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        L.d("ActivityLifecycle:Started: " + activity.getClass().getSimpleName());
        // Recorded before the lock check, so the handle stays current even when no overlay may be
        // attached.
        startedActivity = new WeakReference<>(activity);
        if (Display.isLocked()) return;

        if (!ChannelUtils.isChannelPluginActivity(activity) && ChannelIO.isAttachChannelView()) {
            // onActivityStarted runs on every start, including a return from the background, so
            // this id lookup keeps a second container from being stacked on an activity that
            // already has one.
            FrameLayout layout = activity.findViewById(R.id.channel_io_view);
            if (
                layout == null
                    && !activity.getClass().isAnnotationPresent(SkipAttachChannelView.class)
            ) {
                layout = new FrameLayout(activity);
                // Clipping is off so the overlay's children can draw past its bounds, and the id
                // lets the lookup above find this container on the next start.
                layout.setClipChildren(false);
                layout.setClipToPadding(false);
                layout.setFitsSystemWindows(true);
                layout.setId(R.id.channel_io_view);
                // If building the ChannelView or adding the container throws, the message is
                // logged and the activity carries on without the overlay.
                try {
                    layout.addView(new ChannelView(activity));
                    activity.addContentView(layout, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ));
                } catch (Exception e) {
                    L.e(e.getMessage());
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Sends the activity's hash code rather than the activity itself, so subscribers can tell
        // activities apart without holding a reference to one.
        RxBus.post(new ActivityLifecycleBus(true, activity.hashCode()));
        L.d("ActivityLifecycle:Resumed: " + activity.getClass().getSimpleName());

        if (!Display.isLocked() && !ChannelUtils.isChannelPluginActivity(activity)) {
            PageStore.get().defaultTrackActivityName.set(
                activity.getClass().getSimpleName()
            );
        }

        // A host screen resuming after one of the messenger's: its last screen closed.
        if (GlobalStore.get().messengerState.get() && !ChannelUtils.isChannelPluginActivity(activity)
            && ChannelIO.getListener() != null) {
            ChannelIO.getListener().onHideMessenger();
        }

        // This runs after the check above, so that check always sees the flag set by the previous
        // resumed activity.
        GlobalStore.get().messengerState.set(
            ChannelUtils.isChannelPluginActivity(activity)
        );
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ChatVideoManager.get().onActivityPaused(activity);
        L.d("ActivityLifecycle:Paused: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        L.d("ActivityLifecycle:Stopped: " + activity.getClass().getSimpleName());
        // Identity check: when A opens B, B starts before A stops, so the handle already points at
        // B and A's stop leaves it alone.
        if (startedActivity.get() == activity) {
            startedActivity.clear();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
