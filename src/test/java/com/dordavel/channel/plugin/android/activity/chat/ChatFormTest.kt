/*
 * Drives a Robolectric ChatActivity against the stub test server to check how a manager's
 * follow-up form with one text input is filled in and submitted in the chat. openChatWithForm
 * boots the SDK, waits for the socket, creates a chat, opens its screen and has the server post a
 * manager message carrying the form. The tests then find the form and its field by walking the
 * view tree, type into the field, press submit, and wait either on the views or on the message the
 * server stored. The controller and list fields are set by openChatWithForm and must be set before
 * form, field or submit are called. After each test, tearDown destroys the screen and shuts the
 * SDK down.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.activity.chat.model.ChatPlaceholderItem
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.stub.server.StubServer
import com.google.gson.JsonParser
import io.channel.plugin.android.view.form.ChTextField
import io.channel.plugin.android.view.form.FormContainerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ChatFormTest {

    /**
     * Null until openChatWithForm builds the screen; tearDown uses safe calls so that a test
     * failing before then still shuts the SDK down.
     */
    private var controller: ActivityController<ChatActivity>? = null

    @After
    fun tearDown() {
        // Takes the activity down through pause, stop and destroy in lifecycle order before the
        // SDK is shut down beneath it.
        controller?.pause()?.stop()?.destroy()
        ChannelIO.shutdown()
    }

    /**
     * Depth-first list of this view and every descendant, parent before children, regardless of
     * visibility; a plain View yields a list of just itself.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /**
     * Like all, except that a view that is not VISIBLE is dropped together with its whole subtree,
     * so a form under a gone container counts as absent.
     */
    private fun View.shown(): List<View> =
        if (visibility != View.VISIBLE) emptyList()
        else listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shown() } } ?: emptyList())

    private lateinit var list: View
    /**
     * Null when no visible form exists, and also when more than one does, because singleOrNull
     * returns null on duplicates; the tests wait for this to become non-null.
     */
    private fun form() = list.shown().filterIsInstance<FormContainerView>().singleOrNull()
    /**
     * Walks with all rather than shown, so the field is found even while hidden; single throws if
     * the form holds zero fields or several.
     */
    private fun field() = form()!!.all().filterIsInstance<ChTextField>().single()
    private fun submit() = form()!!.findViewById<View>(R.id.ch_buttonFormContainerSubmit)!!.performClick()

    /** A new chat open on the screen, and the manager's message with a form of one input into it. */
    private fun openChatWithForm(label: String, field: String): Pair<String, String> {
        // Reading the server property starts the stub server before the SDK is initialized and
        // booted against it.
        TestServer.server
        ChannelIO.initialize(RuntimeEnvironment.getApplication())
        ChannelIO.boot(BootConfig.create(StubServer.PLUGIN_KEY), null)
        // Chat API calls are made only once the socket reports READY.
        waitUntil { SocketStore.get().socketState.get() == SocketStatus.READY }
        val chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id
        controller = Robolectric.buildActivity(
            ChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra(Const.EXTRA_CHAT_ID, chatId)
        ).setup()
        list = controller!!.get().findViewById<View>(R.id.ch_recyclerViewChat)!!
        // A placeholder item in the adapter is taken as the sign that the chat screen has loaded,
        // before the manager message is posted.
        waitUntil { ((list as RecyclerView).adapter as ChatAdapter).let { adapter -> (0 until adapter.itemCount).any { adapter.getItem(it) is ChatPlaceholderItem } } }
        // The single input is bound to user.profile.<field>, so one helper serves both the email
        // test and the mobile test; the returned message id is later used to read the stored form
        // back from the server.
        val messageId = TestServer.server.state().managerMessage(chatId, "m1", "Where can we reach you?", JsonParser.parseString(
            """{"type":"followUp","inputs":[{"label":"$label","bindingKey":"user.profile.$field","type":"text","dataType":"string"}]}"""
        ))["message"].asJsonObject["id"].asString
        waitUntil { form() != null }
        return chatId to messageId
    }

    @Test
    fun aManagersFormIsFilledInTheChatSentFixedAfterTheServersErrorShownCompleteAndRewritten() {
        val (chatId, messageId) = openChatWithForm("Email", "email")
        val email = { field() }
        // The form's only input takes focus as soon as it is shown.
        assertEquals(true, email().hasFocus())
        assertEquals("Submit", form()!!.findViewById<TextView>(R.id.ch_textBezierButton)!!.text.toString())

        email().text = "kim@example"
        submit()
        // An address with no domain suffix is rejected, and the server's error text appears inside
        // the form.
        waitUntil { form()!!.shown().any { it is TextView && it.text.toString() == "is not a valid e-mail address" } }

        email().text = "kim@example.com"
        TestServer.server.state().managerMessage(chatId, "m1", "Take your time", null)
        waitUntil { list.shown().any { it is TextView && it.text.toString() == "Take your time" } }
        // Once the field is corrected and another manager message has arrived, the error must be
        // gone even before the form is submitted again.
        assertEquals(false, form()!!.shown().any { it is TextView && it.text.toString() == "is not a valid e-mail address" })
        submit()
        // A submit button that has gone marks the form as completed; the submitted value then
        // shows as text, and the server's stored form carries submittedAt and the value.
        waitUntil { form()!!.findViewById<View>(R.id.ch_buttonFormContainerSubmit)!!.visibility == View.GONE }
        assertEquals(true, form()!!.shown().any { it is TextView && it.text.toString() == "kim@example.com" })
        val stored = TestServer.server.state().messages(chatId).single { it["id"].asString == messageId }["form"].asJsonObject
        assertEquals(true, stored.has("submittedAt"))
        assertEquals("kim@example.com", stored["inputs"].asJsonArray[0].asJsonObject["value"].asString)

        // the completed follow-up form is rewritten and sent again
        form()!!.findViewById<View>(R.id.ch_buttonFormContainerFollowUpRetry)!!.performClick()
        email().text = "lee@example.com"
        submit()
        // Waits for the server's copy to hold the new value first, then for the view to show it.
        waitUntil { TestServer.server.state().messages(chatId).single { it["id"].asString == messageId }["form"].asJsonObject["inputs"]
            .asJsonArray[0].asJsonObject["value"].asString == "lee@example.com" }
        waitUntil { form()!!.shown().any { it is TextView && it.text.toString() == "lee@example.com" } }
    }

    @Test
    fun aCompletedFormShowsTheMobileNumberTheServerHolds() {
        openChatWithForm("Mobile", "mobileNumber")
        field().text = "2025550123"
        submit()
        waitUntil { form()!!.findViewById<View>(R.id.ch_buttonFormContainerSubmit)!!.visibility == View.GONE }

        // The ten digits typed come back as +1 202-555-0123, so the completed field shows the
        // value as held after submit rather than the raw input.
        assertEquals(listOf("+1 202-555-0123"), form()!!.shown().filterIsInstance<ChTextField>().map { it.text })
    }
}
