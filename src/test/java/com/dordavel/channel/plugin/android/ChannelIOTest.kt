/*
 * Checks ChannelIO boot and one API call against the shared test server under Robolectric. Each
 * test starts the server, initializes the SDK on the Robolectric application, and shuts the SDK
 * down afterward. The tests cover four cases: a successful boot filling the stores, a second boot
 * without a member id keeping the same user and chats, a refused key, and an API error carrying
 * the server's error list.
 */
package com.dordavel.channel.plugin.android

import org.robolectric.RuntimeEnvironment
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.GlobalStore
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelIOTest {

    @Before
    fun setUp() {
        // The first read of the lazy property starts the server, before the SDK is used.
        TestServer.server
        ChannelIO.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = ChannelIO.shutdown()

    /**
     * memberId defaults to a fixed value, so most tests boot as a member, and passing null boots
     * without one. waitUntil throws on timeout, so the return is only reached once the callback
     * has set result.
     */
    private fun boot(pluginKey: String, memberId: String? = "member-1"): Pair<BootStatus, User?> {
        var result: Pair<BootStatus, User?>? = null
        ChannelIO.boot(BootConfig.create(pluginKey).setMemberId(memberId)) { status, user -> result = status to user }
        waitUntil { result != null }
        return result!!
    }

    @Test
    fun bootFillsTheStoresAndReportsSuccess() {
        val (status, user) = boot(StubServer.PLUGIN_KEY)

        assertEquals(BootStatus.SUCCESS, status)
        assertTrue(ChannelIO.isBooted())
        assertEquals("Stub Shop", ChannelStore.get().channelState.get().name)
        assertEquals(user!!.id, UserStore.get().user.get().id)
        // The server maps the JWT the SDK stored back to a user id, which must be the booted user.
        assertEquals(user.id, TestServer.server.state().userIdOf(GlobalStore.get().jwt.get()))
    }

    @Test
    fun aSecondBootWithoutAMemberIdKeepsTheUserAndTheirChats() {
        val user = boot(StubServer.PLUGIN_KEY, null).second!!
        // toBlocking().first() waits on this thread for the create call, so the chat exists before
        // the second boot.
        val chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id

        assertEquals(user.id, boot(StubServer.PLUGIN_KEY, null).second!!.id)
        // Comparing the key set means the second boot must hold exactly this one chat session.
        assertEquals(setOf(chatId), UserChatStore.get().sessions.get().keys)
    }

    @Test
    fun refusedBootReportsItsStatusAndLeavesTheSdkUnbooted() {
        val (status, user) = boot("no-such-key")

        assertEquals(BootStatus.ACCESS_DENIED, status)
        assertNull(user)
        assertFalse(ChannelIO.isBooted())
        assertNull(UserStore.get().user.get())
    }

    @Test
    fun apiErrorsCarryTheServersErrorList() {
        boot(StubServer.PLUGIN_KEY)
        var error: RetrofitException? = null
        // onError stores the exception handed to the error callback; waitUntil then runs the main
        // looper until that callback has come.
        Api.read("no-such-chat").onError { error = it }.run()
        waitUntil { error != null }

        assertTrue(error!!.is4xxClientError())
        assertTrue(error!!.response!!.errors!!.first().message!!.isNotEmpty())
    }
}
