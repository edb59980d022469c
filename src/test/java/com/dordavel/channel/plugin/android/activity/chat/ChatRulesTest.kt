/*
 * Checks that a manager's typing start with no stop after it is turned into a stop event on the
 * RxBus once Typing.TTL seconds of main-looper time have passed. The Robolectric main looper is
 * advanced by hand, so the timeout is tested without any real waiting.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.os.Looper
import com.dordavel.channel.plugin.android.activity.chat.manager.TypingManager
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.network.ServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    @Test
    fun aTypingWithoutStopEndsAfterItsTimeToLive() {
        val typing = ServiceFactory.getGson().fromJson(
            """{"action":"start","chatType":"userChat","chatId":"c1","personType":"manager","personId":"m1"}""", Typing::class.java)
        val received = mutableListOf<Typing>()
        val subscription = RxBus.subscribe { if (it is Typing) received.add(it) }

        TypingManager().registerStopSignal(typing)
        // One second short of the TTL, nothing has been posted yet; the next second must deliver
        // exactly one stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Typing.TTL - 1))
        assertEquals(emptyList<Typing>(), received)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        subscription.unsubscribe()

        assertEquals(listOf("stop"), received.map { it.action })
        // The posted stop matches the original typing object under both equals and hashCode, so a
        // collection holding the start can find it.
        assertEquals(typing, received.single())
        assertTrue(received.single() in hashSetOf(typing))
    }
}
