/*
 * Checks that pausing an activity makes ChatVideoManager send a PAUSE signal for each video still
 * playing in it. Videos stopped before the pause get none.
 */
package com.dordavel.channel.plugin.android.manager

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatVideoManagerTest {

    @Test
    fun activityPausePausesEveryPlayingVideo() {
        val manager = ChatVideoManager.get()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val paused = mutableListOf<String?>()
        // The subscription is made before any video starts, and it keeps only PAUSE signals.
        val subscription = manager.attachVideoSignal()
            .filter { it.state == VideoState.PAUSE }
            .subscribe { paused.add(it.videoId) }

        manager.onVideoStarted(activity, "a")
        manager.onVideoStarted(activity, "b")
        manager.onVideoStarted(activity, "c")
        // c is stopped here, so it is no longer playing when the activity pauses.
        manager.onVideoStopped(activity, "c")
        manager.onActivityPaused(activity)
        subscription.unsubscribe()

        // The check uses containsAll, so the order of the pause signals does not matter.
        assertTrue(paused.containsAll(listOf("a", "b")))
        assertFalse(paused.contains("c"))
    }
}
