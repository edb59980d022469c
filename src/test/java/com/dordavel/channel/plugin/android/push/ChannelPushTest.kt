/*
 * Boots a user against the stub server, hands push payloads to ChannelPushManager and checks the
 * results. A push for the booted user is shown and its receipt reported; a push for a user no
 * longer booted deletes that user's token and shows nothing. A tap goes through
 * PushNotificationActivity to the host's launcher and then into the chat. ChannelIO is initialised
 * before each test and shut down after it.
 */
package com.dordavel.channel.plugin.android.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.util.DeviceUtils
import com.dordavel.channel.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelPushTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A plain Activity plays the host app; setUp registers it as the launcher activity.
     */
    private val host = ComponentName(app, Activity::class.java)

    @Before
    fun setUp() {
        TestServer.server
        ChannelIO.initialize(app)
        // the host app's launcher activity, which a tap on the notification reopens
        shadowOf(app.packageManager).addActivityIfNotPresent(host)
        shadowOf(app.packageManager).addIntentFilterForActivity(host,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @After
    fun tearDown() = ChannelIO.shutdown()

    /** Boots a new user with the host's FCM token and returns it once the server has the token. */
    private fun boot(): User {
        var booted: User? = null
        // The token is set before boot so the boot can send it to the server.
        ChannelIO.initPushToken("fcm-token")
        ChannelIO.boot(BootConfig.create(StubServer.PLUGIN_KEY)) { _, user -> booted = user }
        // Waits until the boot callback has run and the server's token for this device names the
        // new user.
        waitUntil { booted != null && tokenOwner() == booted!!.id }
        return booted!!
    }

    /**
     * Finds the server's push token whose key is "android-" plus this device's id and returns its
     * userId, or null when there is none.
     */
    private fun tokenOwner() = TestServer.server.state().pushTokens()
        .firstOrNull { it["key"].asString == "android-" + DeviceUtils.getDeviceId(app) }?.get("userId")?.asString

    /**
     * The provider value "ChannelPlugin" is what the test below tells apart from other payloads.
     */
    private fun payload(personId: String, chatId: String) = mapOf("provider" to "ChannelPlugin",
        "channelId" to "1", "personType" to "user", "personId" to personId, "chatId" to chatId,
        "title" to "Mina", "message" to "Your order has shipped")

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A booted user's chat, and the push of it received and shown. */
    private fun receivePush(): Pair<String, Notification> {
        val user = boot()
        // Creates a real chat on the stub server, blocking until its reply, so the push points at
        // an existing chat.
        val chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id
        ChannelPushManager.receivePushNotification(app, payload(user.id, chatId))
        // single() requires that exactly one notification was posted.
        return chatId to notifications().single()
    }

    @Test
    fun tellsChannelPushesFromOtherPayloads() {
        assertTrue(ChannelPushManager.isChannelPushNotification(payload("u1", "c1")))
        assertFalse(ChannelPushManager.isChannelPushNotification(mapOf("title" to "Sale", "message" to "50% off")))
    }

    @Test
    fun pushForTheBootedUserShowsTheSenderAndTextAndReportsReceipt() {
        val (chatId, notification) = receivePush()

        assertEquals("Mina", shadowOf(notification).contentTitle)
        assertEquals("Your order has shipped", shadowOf(notification).contentText)
        // The receipt is reported asynchronously as a "receive" event carrying the chat id, so the
        // test waits for it.
        waitUntil { TestServer.server.state().events().any { it["type"].asString == "receive" && it["id"].asString == chatId } }
    }

    @Test
    fun pushForAnotherUserDeletesTheirTokenAndShowsNothing() {
        val user = boot()
        // another user booted on this device since (the token went with the app, not with a shutdown)
        PrefSupervisor.setLatestBootData(app, PrefSupervisor.getLatestBootConfig(app)!!, "another-user")

        // The payload names the booted user, but the latest boot data now names another-user. The
        // manager deletes the token on the server instead of notifying.
        ChannelPushManager.receivePushNotification(app, payload(user.id, "c1"))

        waitUntil { tokenOwner() == null }
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun tapStoresThePushRelaunchesTheHostWhichThenOpensTheChat() {
        val (chatId, notification) = receivePush()

        // Creates the activity from the intent stored in the notification's tap action, as a tap
        // would.
        Robolectric.buildActivity(PushNotificationActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()

        // It relaunches the host's launcher activity and keeps the chat id in preferences for the
        // host to pick up.
        assertEquals(host, shadowOf(app).nextStartedActivity.component)
        assertEquals(chatId, PrefSupervisor.getLatestPushChatId(app))

        val hostActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host, once open, asks for the stored push, and ChatActivity starts with that chat id
        // as an extra.
        ChannelPushClient.openStoredPushNotification(hostActivity)
        val chat = shadowOf(hostActivity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(chatId, chat.getStringExtra(Const.EXTRA_CHAT_ID))
    }
}
