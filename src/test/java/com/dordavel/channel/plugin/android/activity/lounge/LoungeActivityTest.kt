/*
 * Checks the lounge and chat list screens against the stub server, for a booted member who has one
 * chat a manager has written in. setUp boots with a random member id, creates the chat, has the
 * server post a manager message and boots again with the same config; boot blocks until the boot
 * callback runs. The first test goes from a host activity through showMessenger into the lounge,
 * marks everything as read, removes the chat by long press and checks that the host heard the
 * messenger open and close. The other tests open ChatsActivity directly and check what tapping a
 * row does and how rows reorder when a new message arrives.
 */
package com.dordavel.channel.plugin.android.activity.lounge

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LoungeActivityTest {

    /**
     * The chat made in setUp, which the list tests expect to find.
     */
    private lateinit var chatId: String

    /**
     * A user with one chat a manager wrote in (one unread), booted again so the boot brings its
     * session.
     */
    @Before
    fun setUp() {
        TestServer.server
        ChannelIO.initialize(RuntimeEnvironment.getApplication())
        // A random member id makes each test boot as a member the server has not seen before.
        val config = BootConfig.create(StubServer.PLUGIN_KEY).setMemberId(UUID.randomUUID().toString())
        boot(config)
        chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id
        TestServer.server.state().managerMessage(chatId, "m1", "Hello there", null)
        boot(config)
    }

    @After
    fun tearDown() = ChannelIO.shutdown()

    private fun boot(config: BootConfig) {
        // Boot completes asynchronously; the callback flips this flag, and waitUntil polls it.
        var done = false
        ChannelIO.boot(config) { _, _ -> done = true }
        waitUntil { done }
    }

    /**
     * Zero while no adapter is attached.
     */
    private fun rows(recycler: RecyclerView) = recycler.adapter?.itemCount ?: 0

    /**
     * Null when no row is laid out yet or the row lacks a message text.
     */
    private fun topMessage(recycler: RecyclerView) =
        recycler.getChildAt(0)?.findViewById<TextView>(R.id.ch_textUserChatMessage)?.text?.toString()

    @Test
    fun messengerOpensTheLoungeWithTheChannelAndTheChatsThatReadsAllAndLeavesThenTellsTheHostItClosed() {
        // Collects the events the SDK reports; later filtered down to the ones ending in
        // Messenger.
        val heard = TestServer.listen()
        val hostScreen = Robolectric.buildActivity(Activity::class.java).setup()
        val host = hostScreen.get()
        ChannelIO.showMessenger(host)
        // The host is paused, as it would be under a new activity, and resumed only after the
        // lounge finishes.
        hostScreen.pause()
        // Robolectric records the started intent rather than starting the activity, so the lounge
        // is built from that intent.
        val lounge = Robolectric.buildActivity(LoungeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val recycler = lounge.findViewById<RecyclerView>(R.id.ch_recyclerViewLoungeChats)!!
        waitUntil { rows(recycler) == 1 && recycler.getChildAt(0) != null }

        assertEquals("Stub Shop", lounge.findViewById<View>(R.id.ch_navigationLounge)!!.findViewById<TextView>(R.id.ch_textGlobalNavigationTitle)!!.text.toString())
        val badge = recycler.getChildAt(0)!!.findViewById<TextView>(R.id.ch_textUserChatBadge)!!
        // The manager's one message leaves one unread.
        assertEquals("1", badge.text.toString())
        assertEquals("Hello there", recycler.getChildAt(0)!!.findViewById<TextView>(R.id.ch_textUserChatMessage)!!.text.toString())

        lounge.findViewById<View>(R.id.ch_buttonLoungeChatsHeaderItemRead)!!.performClick()
        waitUntil { recycler.getChildAt(0)?.findViewById<View>(R.id.ch_textUserChatBadge)?.visibility == View.GONE }
        // Reading all hides the row's badge first and then the read button itself.
        waitUntil { lounge.findViewById<View>(R.id.ch_buttonLoungeChatsHeaderItemRead)!!.visibility == View.GONE }

        // A long press removes the chat, leaving no sessions, no rows, the welcome view and no
        // chats for the user on the server.
        recycler.getChildAt(0)!!.performLongClick()
        waitUntil { UserChatStore.get().sessions.isEmpty() && rows(recycler) == 0 }
        assertEquals(View.VISIBLE, lounge.findViewById<View>(R.id.ch_viewLoungeWelcome)!!.visibility)
        assertEquals(0, TestServer.server.state().chats(UserStore.get().user.get().id).size)

        lounge.finish()
        hostScreen.resume()
        // Only the messenger events are compared, and they must come in order: show, then hide.
        assertEquals(listOf("onShowMessenger", "onHideMessenger"), heard.filter { it.endsWith("Messenger") })
    }

    @Test
    fun chatListOpensATappedChat() {
        val chats = Robolectric.buildActivity(ChatsActivity::class.java).setup().get()
        val recycler = chats.findViewById<RecyclerView>(R.id.ch_recyclerViewChats)!!
        waitUntil { recycler.getChildAt(0) != null }

        recycler.getChildAt(0)!!.performClick()
        val started = shadowOf(chats).nextStartedActivity
        assertEquals("com.dordavel.channel.plugin.android.activity.chat.ChatActivity", started.component!!.className)
        assertEquals(chatId, started.getStringExtra(Const.EXTRA_CHAT_ID))
    }

    @Test
    fun chatListMovesAChatAManagerWritesInToTheTopWithItsNewMessage() {
        val newer = Api.getApi().createUserChat(null).toBlocking().first().userChat.id
        TestServer.server.state().managerMessage(newer, "m2", "Newer chat", null)
        val chats = Robolectric.buildActivity(ChatsActivity::class.java).setup().get()
        val recycler = chats.findViewById<RecyclerView>(R.id.ch_recyclerViewChats)!!
        // The chat written in most recently starts at the top; after the manager writes in the
        // older chat, its new message becomes the top row.
        waitUntil { rows(recycler) == 2 && topMessage(recycler) == "Newer chat" }

        TestServer.server.state().managerMessage(chatId, "m1", "Back to you", null)
        waitUntil { topMessage(recycler) == "Back to you" }
    }
}
