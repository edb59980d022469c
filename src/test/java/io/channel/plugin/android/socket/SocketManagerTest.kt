/*
 * Tests SocketManager against the server. Each test boots ChannelIO and waits for SocketStore to
 * report READY. Every object posted on RxBus is collected in received from the moment the test
 * instance is created. One test joins a newly created chat and expects the server's typing and
 * message events to arrive as Typing and Message objects. The other drops the server's sockets and
 * expects ERROR, then READY no sooner than the first reconnect delay.
 */
package io.channel.plugin.android.socket

import org.robolectric.RuntimeEnvironment
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {

    private val received = mutableListOf<Any>()
    /**
     * The subscription is made when the instance is created, before boot, so no early bus event is
     * missed; tearDown unsubscribes before shutting down.
     */
    private val subscription = RxBus.subscribe { received.add(it) }

    @Before
    fun bootAndConnect() {
        TestServer.server
        ChannelIO.initialize(RuntimeEnvironment.getApplication())
        // No boot callback is given; readiness is judged by the socket state instead.
        ChannelIO.boot(BootConfig.create(StubServer.PLUGIN_KEY), null)
        waitUntil { SocketStore.get().socketState.get() == SocketStatus.READY }
    }

    @After
    fun tearDown() {
        subscription.unsubscribe()
        ChannelIO.shutdown()
    }

    private fun joinNewChat(): String {
        // toBlocking().first() waits for the create call and takes the new chat's id.
        val chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id
        var joined = false
        // The join is asynchronous; the flag set by its subscriber is polled.
        SocketManager.get().join(chatId, 1).subscribe { joined = true }
        waitUntil { joined }
        return chatId
    }

    @Test
    fun serverEventsReachRxBusAsMessagesAndTyping() {
        val chatId = joinNewChat()

        TestServer.server.state().managerTyping(chatId, "m1", "start")
        TestServer.server.state().managerMessage(chatId, "m1", "Hello from a manager", null)
        // The typing event is sent before the message, and the test relies on it having arrived
        // once the message has.
        waitUntil { received.any { it is Message && it.chatId == chatId } }

        // single fails if the chat got no typing event or more than one.
        val typing = received.filterIsInstance<Typing>().single { it.chatId == chatId }
        assertEquals("start", typing.action)
        assertEquals("m1", typing.personId)
    }

    @Test
    fun droppedConnectionReconnectsAfterTheMappedDelay() {
        // Time is taken before the drop, so the measured time can only overstate the wait.
        val droppedAt = System.currentTimeMillis()
        TestServer.server.dropSockets()
        waitUntil { SocketStore.get().socketState.get() == SocketStatus.ERROR }

        // The limit is raised to 15 seconds because reconnecting waits out a delay first.
        waitUntil(15_000) { SocketStore.get().socketState.get() == SocketStatus.READY }
        // attemptDelays is in seconds and is multiplied by 1000 to get milliseconds; if the first
        // entry were 3, at least 3000 ms would have to pass.
        assertTrue(System.currentTimeMillis() - droppedAt >= SocketManager.attemptDelays[0] * 1000)
    }
}
