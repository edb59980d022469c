/*
 * Checks the views ChannelIO puts over host activities: the launcher overlay, its unread badge,
 * the message bubble and the full-screen pop-up. Each test boots on the test server, waits for
 * isBooted, and builds plain Robolectric activities as hosts. Server-side events are made through
 * the server state, and waitUntil runs the main looper until the views reflect them. Teardown
 * hides the button before shutdown.
 */
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.stub.server.StubServer
import com.google.gson.JsonParser
import io.channel.plugin.android.base.view.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelViewTest {

    @Before
    fun boot() {
        TestServer.server
        ChannelIO.initialize(RuntimeEnvironment.getApplication())
        // With no callback given, the test waits on isBooted instead.
        ChannelIO.boot(BootConfig.create(StubServer.PLUGIN_KEY), null)
        waitUntil { ChannelIO.isBooted() }
    }

    @After
    fun tearDown() {
        ChannelIO.hideChannelButton()
        ChannelIO.shutdown()
    }

    /**
     * Collects text depth-first from every TextView under the view, in child order; a TextView
     * leaf gives its text, and any other leaf gives nothing.
     */
    private fun texts(view: View): List<String> =
        (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Counts only direct children of the content frame with the channel_io_view id, so a count
     * above one means the overlay was attached twice.
     */
    private fun overlays(activity: Activity) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.children.count { it.id == R.id.channel_io_view }

    @Test
    fun launcherAttachesOncePerHostActivityAndNotToTheSdksScreens() {
        ChannelIO.showChannelButton()
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        // Running the host through pause, stop, restart, start and resume repeats its start and
        // resume, which must still leave only one overlay.
        host.pause().stop().restart().start().resume()
        // The SDK's own NavigationActivity must get no overlay, even while the button is shown.
        val sdkScreen = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()

        assertEquals(1, overlays(host.get()))
        assertEquals(0, overlays(sdkScreen))
    }

    @Test
    fun buttonShownAfterStartAppearsOnTheScreenAndHidingTakesItOff() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The button is still off here, so the host starts bare; showing it afterwards must attach
        // to the host that is already resumed.
        assertEquals(0, overlays(host))

        ChannelIO.showChannelButton()
        assertEquals(1, overlays(host))
        ChannelIO.hideChannelButton()
        assertEquals(0, overlays(host))
    }

    @Test
    fun badgeAndTheHostsListenerFollowTheUnreadCountOfManagerMessages() {
        ChannelIO.showChannelButton()
        // The listener is set before the message arrives so the badge callbacks are recorded;
        // heard.last() is the latest one.
        val heard = TestServer.listen()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val badge = host.findViewById<TextView>(R.id.ch_textLauncherBadge)!!
        val chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id

        // One manager message in the chat makes the unread count 1.
        TestServer.server.state().managerMessage(chatId, "m1", "Hello", null)
        waitUntil { badge.text.toString() == "1" }
        assertEquals(TextView.VISIBLE, badge.visibility)
        assertEquals("onBadgeChanged 1", heard.last())

        // Marking the chat read brings the count to 0, which must hide the badge and tell the host
        // listener 0.
        Api.read(chatId).run()
        waitUntil { badge.visibility == View.GONE }
        assertEquals("onBadgeChanged 0", heard.last())
    }

    @Test
    fun pushedMessageShowsAsBubbleAndClosingClearsIt() {
        ChannelIO.showChannelButton()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bubble = host.findViewById<View>(R.id.ch_viewBubblePopup)!!
        val chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id
        TestServer.server.state().managerMessage(chatId, "m1", "Our sale starts today", null)

        // A push for this user and chat brings up the bubble, whose name and text come from the
        // manager message made above.
        TestServer.server.state().push(UserStore.get().user.get().id, chatId, null)
        waitUntil { bubble.visibility == View.VISIBLE }
        assertEquals("Mina", bubble.findViewById<TextView>(R.id.ch_textPopUpName)!!.text.toString())
        assertEquals(listOf("Our sale starts today"), texts(bubble.findViewById(R.id.ch_viewPopUpMessage)!!))

        // Closing must both hide the bubble and clear the stored pop-up message.
        bubble.findViewById<View>(R.id.ch_buttonPopUpClose)!!.performClick()
        waitUntil { bubble.visibility == View.GONE }
        assertNull(PopupStore.get().popupMessage.get())
    }

    @Test
    fun aFullScreenPopUpWithMediaShowsItsTextOverTheLauncher() {
        ChannelIO.showChannelButton()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val userId = UserStore.get().user.get().id
        // One image file is attached, so that the marketing message carries media.
        val files = JsonParser.parseString("""[{"id":"sale.png","name":"sale.png","type":"image","key":"sale.png","width":640,"height":360}]""")
        // Passing "fullScreen" as the type makes a full-screen marketing message, and the chat id
        // is read from the returned message object.
        val chatId = TestServer.server.state().marketingChat(userId, "m1", "Spring sale", "fullScreen", files)
            .getAsJsonObject("message").get("chatId").asString

        TestServer.server.state().push(userId, chatId, null)
        val popup = host.findViewById<View>(R.id.ch_viewFullScreenPopup)!!
        waitUntil { popup.isShown }
        assertEquals(listOf("Spring sale"), texts(popup.findViewById(R.id.ch_viewPopUpMessage)!!))
        val overlay = popup.parent as ViewGroup
        // A later child in the same parent draws on top, so a higher index than the launcher's
        // puts the pop-up over it.
        assertTrue(overlay.indexOfChild(popup) > overlay.indexOfChild(host.findViewById(R.id.ch_viewLauncher)))
    }
}
