/*
 * Drives ChatActivity under Robolectric against the shared test server. Each test boots, waits for
 * the socket to be READY, opens chat screens by intent, and makes manager events through the
 * server state. Helpers read the adapter's items, find rows and text views, and read chats and
 * messages back from the server, so both the screen and the server side of each action can be
 * checked. Opened screens are kept in screens and destroyed at teardown, and the language setting
 * is reset before shutdown. The last test builds a ChatAdapter directly to check how updateMessage
 * sorts incoming messages.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.ChatPlaceholderItem
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.SupportBotButtonView
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.stub.server.StubServer
import com.dordavel.channel.plugin.android.network.ServiceFactory
import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.plugin.android.feature.chat.enumerate.MessageItemUpdateResult
import io.channel.plugin.android.socket.SocketManager
import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    /**
     * A getter, so every use goes through the lazily started server.
     */
    private val state get() = TestServer.server.state()

    @Before
    fun boot() {
        TestServer.server
        ChannelIO.initialize(RuntimeEnvironment.getApplication())
        ChannelIO.boot(BootConfig.create(StubServer.PLUGIN_KEY), null)
        // Waiting for a READY socket rather than only a booted SDK lets the tests rely on socket
        // events such as typing, replies and joins.
        waitUntil { SocketStore.get().socketState.get() == SocketStatus.READY }
    }

    /**
     * open records every screen it builds so tearDown can destroy it; a test that closes a screen
     * itself removes it first.
     */
    private val screens = ArrayList<ActivityController<ChatActivity>>()

    @After
    fun tearDown() {
        screens.forEach { it.destroy() }
        // Undoes a language set by a test, so the next test starts from the default.
        SettingsStore.get().language.reset()
        ChannelIO.shutdown()
    }

    private fun open(chatId: String?): ChatActivity {
        // A null chatId opens the screen with no chat, which the first-send and support bot tests
        // rely on.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(Const.EXTRA_CHAT_ID, chatId)
        return Robolectric.buildActivity(ChatActivity::class.java, intent).also { screens.add(it) }.setup().get()
    }

    private val ChatActivity.list get() = findViewById<RecyclerView>(R.id.ch_recyclerViewChat)!!
    private val ChatActivity.adapter get() = list.adapter as ChatAdapter
    /**
     * mapNotNull skips positions for which the adapter returns no item.
     */
    private val ChatActivity.items get() = (0 until adapter.itemCount).mapNotNull { adapter.getItem(it) }
    private fun ChatActivity.texts() = items.filterIsInstance<ChatMessageItem>().map { it.message.plainText }

    private fun ChatActivity.row(text: String): ViewGroup {
        // Waits until pending adapter changes are laid out, so the position found below matches a
        // bound view holder.
        waitUntil { !list.hasPendingAdapterUpdates() }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // must be on screen, or the !! fails the test.
        return list.findViewHolderForAdapterPosition(items.indexOfFirst { (it as? ChatMessageItem)?.message?.plainText == text })!!.itemView as ViewGroup
    }
    /**
     * Only shown text views count, so hidden views holding the same text do not match.
     */
    private fun ViewGroup.shows(text: String) = find(TextView::class.java).any { it.isShown && it.text.toString() == text }

    private fun newChat() = Api.getApi().createUserChat(null).toBlocking().first().userChat.id

    /** A new chat with a manager's message, open on the screen once the message shows. */
    private fun openWithManagerMessage(text: String): Pair<String, ChatActivity> {
        val chatId = newChat()
        // The message is put on the server before the screen opens, so it comes with the first
        // load.
        state.managerMessage(chatId, "m1", text, null)
        val activity = open(chatId)
        waitUntil { text in activity.texts() }
        return chatId to activity
    }
    private fun userChats() = state.chats(UserStore.get().user.get().id)
    private fun serverTexts(chatId: String) = state.messages(chatId).mapNotNull { it.get("plainText")?.asString }

    /**
     * Searches the whole subtree depth-first, listing each parent before its children.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): List<T> =
        (0 until childCount).map { getChildAt(it) }.flatMap {
            (if (type.isInstance(it)) listOf(type.cast(it)) else emptyList()) + ((it as? ViewGroup)?.find(type) ?: emptyList())
        }

    @Test
    fun sentTextReachesTheServerAndTheManagersTypingAndReplyArriveOverTheSocket() {
        val chatId = newChat()
        val activity = open(chatId)
        // The placeholder appears once the chat's history has loaded, so sending starts from a
        // loaded list.
        waitUntil { activity.items.any { it is ChatPlaceholderItem } }

        activity.findViewById<android.widget.EditText>(R.id.ch_editChatInteraction)!!.setText("Where is my parcel?")
        activity.findViewById<View>(R.id.ch_buttonChatInteractionSend)!!.performClick()
        // The text must be both stored on the server and shown as an item on the screen.
        waitUntil { "Where is my parcel?" in serverTexts(chatId) && "Where is my parcel?" in activity.texts() }

        state.managerTyping(chatId, "m1", "start")
        // Once typing starts, the last row must be the typing indicator.
        waitUntil { activity.adapter.run { getItemViewType(itemCount - 1) == MessageType.TYPING.ordinal } }
        state.managerMessage(chatId, "m1", "It left today", null)
        waitUntil { "It left today" in activity.texts() }
        assertTrue(activity.items.filterIsInstance<ChatMessageItem>().last().type == MessageType.HOST)
        val reply = activity.row("It left today")
        // The reply's text color must differ from its bubble's background color.
        assertNotEquals(reply.findViewById<ChRoundCornerLayout>(R.id.ch_viewMessageHolderBubble)!!.backColor,
            reply.find(TextView::class.java).single { it.text.toString() == "It left today" }.currentTextColor)
    }

    @Test
    fun aChatTheManagerClosesShowsWhyItTakesNoMoreTextAndAddsNoMessage() {
        val (chatId, activity) = openWithManagerMessage("Glad to help")
        // The item count is taken before closing, because closing must not add a row.
        val count = activity.items.size

        state.closeChat(chatId, "m1")
        val closed = activity.findViewById<TextView>(R.id.ch_textChatInteractionClosed)!!
        waitUntil { closed.isShown }
        assertEquals("This chat has been closed.", closed.text.toString())
        assertEquals(count, activity.items.size)
    }

    @Test
    fun aMarketingChatOffersTheSupportBotAndATapStartsIt() {
        // The two nulls give no display type and no files, unlike the full-screen pop-up test.
        val chatId = state.marketingChat(UserStore.get().user.get().id, "m1", "Spring sale today", null, null)
            .getAsJsonObject("message").get("chatId").asString
        val activity = open(chatId)
        val button = activity.findViewById<ViewGroup>(R.id.ch_buttonChatInteractionMarketingSupportBot)!!
        waitUntil { button.isShown }
        assertTrue(button.shows("Start a conversation"))

        button.performClick()
        // The bot's first question shows, and the offer button goes away.
        waitUntil { "What do you need?" in activity.texts() && !button.isShown }
    }

    @Test
    fun withoutAChatTheFirstSendCreatesASupportBotChatAndTellsTheHost() {
        // The listener is set before the send so onChatCreated is captured.
        val heard = TestServer.listen()
        val before = userChats().size
        val activity = open(null)
        activity.findViewById<android.widget.EditText>(R.id.ch_editChatInteraction)!!.setText("Hello")
        activity.findViewById<View>(R.id.ch_buttonChatInteractionSend)!!.performClick()

        waitUntil { userChats().size == before + 1 }
        // The new chat is the user's latest chat on the server by createdAt.
        val chat = userChats().maxByOrNull { it.get("createdAt").asLong }!!
        waitUntil { "Hello" in serverTexts(chat.get("id").asString) }
        assertEquals("supportBot", chat.getAsJsonObject("handling")?.get("type")?.asString)
        // Exactly one onChatCreated must be heard, carrying the new chat's id.
        assertEquals(listOf("onChatCreated " + chat.get("id").asString), heard.filter { it.startsWith("onChatCreated") })
    }

    @Test
    fun olderPagesLoadUntilThePlaceholderMarksTheStart() {
        val chatId = newChat()
        // Scrolling to the top must keep loading older pages until the placeholder comes first;
        // then all 35 texts must be present in order, with no gaps or repeats.
        repeat(35) { state.managerMessage(chatId, "m1", "message $it", null) }
        val activity = open(chatId)
        waitUntil { activity.texts().contains("message 34") }

        activity.list.scrollToPosition(0)
        waitUntil { activity.items.firstOrNull() is ChatPlaceholderItem }
        assertEquals((0 until 35).map { "message $it" }, activity.texts())
    }

    @Test
    fun tappingASupportBotButtonSendsItsChoiceAndTheBotAnswers() {
        val activity = open(null)
        waitUntil { activity.list.find(SupportBotButtonView::class.java).isNotEmpty() }

        val button = activity.list.find(SupportBotButtonView::class.java).first()
        val now = SystemClock.uptimeMillis()
        // pressed, then the finger slides off and lifts outside: no choice
        val outside = button.width + 10f
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, outside, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, outside, 0f, 0))
        // Gives delayed work started by the release time to post before the looper is run.
        Thread.sleep(300)
        waitUntil { true } // runs what the release posted
        assertTrue("Where is my order?" !in activity.texts())

        // A press and release at the same point inside the button counts as a tap.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))

        // The bot's answer shows that the choice went through, and the choice's own text must also
        // show as a message.
        waitUntil { activity.texts().contains("Orders ship within two days. A manager will follow up.") }
        assertTrue(activity.texts().contains("Where is my order?"))
    }

    @Test
    fun aManagerMessageWhileScrolledUpShowsTheAlertWhoseTapScrollsDown() {
        val chatId = newChat()
        repeat(20) { state.managerMessage(chatId, "m1", "message $it", null) }
        val activity = open(chatId)
        // Waits for the full history to load, so the list can be scrolled away from the bottom.
        waitUntil { activity.items.firstOrNull() is ChatPlaceholderItem }
        activity.list.scrollToPosition(0)
        // canScrollVertically(1) is true while the list is not at its bottom.
        waitUntil { activity.list.canScrollVertically(1) }

        state.managerMessage(chatId, "m1", "Are you there?", null)
        val alert = activity.findViewById<View>(R.id.ch_viewNewMessageAlert)!!
        waitUntil { alert.visibility == View.VISIBLE }
        alert.performClick()
        // Tapping the alert must scroll to the bottom and hide the alert.
        waitUntil { !activity.list.canScrollVertically(1) }
        assertEquals(View.GONE, alert.visibility)
    }

    @Test
    fun aLongPressDeletesTheUsersOwnMessageOnTheServerAndInTheList() {
        val chatId = newChat()
        val activity = open(chatId)
        activity.findViewById<android.widget.EditText>(R.id.ch_editChatInteraction)!!.setText("Wrong chat, sorry")
        activity.findViewById<View>(R.id.ch_buttonChatInteractionSend)!!.performClick()
        waitUntil { "Wrong chat, sorry" in activity.texts() }

        // The long press on the text bubble starts the deletion; the test then waits for the text
        // to leave the list.
        activity.row("Wrong chat, sorry").findViewById<View>(R.id.ch_viewMessageHolderText)!!.performLongClick()
        waitUntil { "Wrong chat, sorry" !in activity.texts() && !activity.list.hasPendingAdapterUpdates() }
        // The message stays in the list as a deleted item, whose row shows the deleted notice.
        val deleted = activity.items.indexOfFirst { (it as? ChatMessageItem)?.message?.isDeleted == true }
        assertTrue((activity.list.findViewHolderForAdapterPosition(deleted)!!.itemView as ViewGroup).shows("This message was deleted."))
        assertTrue("Wrong chat, sorry" !in serverTexts(chatId))
    }

    @Test
    fun leavingTheChatRemovesItOnTheServerAndClosesTheScreen() {
        val chatId = newChat()
        val activity = open(chatId)
        waitUntil { activity.items.any { it is ChatPlaceholderItem } && UserChatStore.get().sessions.get(chatId) != null }

        // The first button in the navigation bar is the one this test uses to leave the chat.
        activity.findViewById<ViewGroup>(R.id.ch_layoutGlobalNavigationButtons)!!.getChildAt(0).performClick()
        waitUntil { activity.isFinishing }
        assertTrue(userChats().none { it.get("id").asString == chatId })
        assertNull(UserChatStore.get().sessions.get(chatId))
    }

    @Test
    fun aClosedChatScreenLeavesItsChatSoItsTypingNoLongerArrives() {
        val chatId = newChat()
        val activity = open(chatId)
        waitUntil { activity.items.any { it is ChatPlaceholderItem } }
        // Removed from screens so tearDown does not destroy it again; destroying the screen is
        // what must leave the chat.
        screens.removeAt(0).pause().stop().destroy()

        // the socket's events come in order: the leave is done once a later join is, and the
        // closed chat's typing would come before the other's
        val other = newChat()
        var joined = false
        // A join on the same socket: by the ordering the comment above relies on, the earlier
        // leave is done once this join completes.
        SocketManager.get().join(other, 1).subscribe { joined = true }
        waitUntil { joined }
        val typings = mutableListOf<Typing>()
        // Records every Typing event from the bus, so a typing event from the closed chat would
        // show up here.
        val subscription = RxBus.subscribe { if (it is Typing) typings.add(it) }
        state.managerTyping(chatId, "m1", "start")
        state.managerTyping(other, "m1", "start")
        waitUntil { typings.isNotEmpty() }
        subscription.unsubscribe()
        // A single entry, for the other chat, shows that the closed chat's typing never arrived.
        assertEquals(listOf(other), typings.map { it.chatId })
    }

    @Test
    fun aManagersMessageTranslatesToTheLanguageOfTheSettingsAndUndoes() {
        // Set before the screen opens so the translation targets Japanese; tearDown resets it.
        SettingsStore.get().language.set(Language.JAPANESE)
        val activity = openWithManagerMessage("It left today").second

        activity.row("It left today").findViewById<View>(R.id.ch_viewMessageHolderText)!!.performLongClick()
        // The translated row is expected to show the text with a "[ja] " prefix.
        waitUntil { activity.row("It left today").shows("[ja] It left today") }
        // Undo must bring back the original text in the same row.
        activity.row("It left today").findViewById<View>(R.id.ch_buttonMessageHolderUndoTranslate)!!.performClick()
        waitUntil { activity.row("It left today").shows("It left today") }
    }

    @Test
    fun tappingAManagersAvatarOpensTheirProfile() {
        val activity = openWithManagerMessage("Hello").second

        activity.row("Hello").findViewById<View>(R.id.ch_avatarMessageHolder)!!.performClick()
        // The profile opens as a dialog, so the latest dialog is the profile sheet.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Mina", sheet.findViewById<TextView>(R.id.ch_textManagerProfileBottomSheetName)!!.text.toString())
    }

    /**
     * Builds a manager Message in chat c1 from JSON, with only the id and createdAt varying.
     */
    private fun message(id: String, createdAt: Long) = ServiceFactory.getGson()
        .fromJson("""{"id":"$id","chatId":"c1","personType":"manager","personId":"m1","createdAt":$createdAt}""", Message::class.java)

    @Test
    fun aSocketMessageIsAnUpdateOfOneHeldTheNewestOrAnOlderOneLeftToPaging() {
        // Built without an activity and given two messages, a at 10 and b at 20.
        val adapter = ChatAdapter(null, null)
        adapter.setMessages(listOf(message("a", 10), message("b", 20)), null, null, null)

        // a is already held, so it counts as UPDATED.
        assertEquals(MessageItemUpdateResult.UPDATED, adapter.updateMessage(message("a", 10)))
        // c at 30 is newer than the newest held message, at 20, so it counts as NEWEST.
        assertEquals(MessageItemUpdateResult.NEWEST, adapter.updateMessage(message("c", 30)))
        // d at 15 is neither held nor newer than 20, so it is IGNORED and left for paging to load.
        assertEquals(MessageItemUpdateResult.IGNORED, adapter.updateMessage(message("d", 15)))
    }
}
