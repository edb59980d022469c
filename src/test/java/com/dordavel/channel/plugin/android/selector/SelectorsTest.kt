/*
 * Drives the selectors by setting store states and recording each value the binders emit, starting
 * with the one emitted when they bind. The After hook resets every store so no state carries over
 * into the next test.
 */
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState
import com.dordavel.channel.plugin.android.enumerate.FetchState
import com.dordavel.channel.plugin.android.enumerate.StartButtonState
import android.content.pm.PackageManager
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.ServiceFactory
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.AppMessengerStore
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SupportBotStore
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.base.Store
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.SupportBotEntry
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.selector.bindOperationState
import io.channel.plugin.android.selector.bindWelcomeMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectorsTest {

    private val gson = ServiceFactory.getGson()
    private fun channel(json: String) = gson.fromJson(json, Channel::class.java)
    private val session = gson.fromJson("""{"chatId":"c1"}""", Session::class.java)

    @After
    fun resetStores() = Store.resetAll()

    @Test
    fun startButtonFollowsOperationSupportBotAndSessions() {
        val states = mutableListOf<StartButtonState>()
        val binder = ChannelSelector.bindStartButtonState { states.add(it) }
        ChannelStore.get().channelState.set(channel("""{"id":"c","inOperation":false,"awayOption":"disabled"}"""))
        SupportBotStore.get().supportBotState.set(gson.fromJson("""{"supportBot":{"id":"s1"}}""", SupportBotEntry::class.java))
        UserChatStore.get().sessions.add(session)
        binder.unbind()
        // Trace: on bind, DISABLED; a channel out of operation with away disabled, DISABLED; a
        // support bot, ENABLED; an open session, DIMMED.
        assertEquals(listOf(StartButtonState.DISABLED, StartButtonState.DISABLED, StartButtonState.ENABLED, StartButtonState.DIMMED), states)
    }

    @Test
    fun operationStateAndNextOperatingTime() {
        val closed = channel("""{"id":"c","inOperation":false,"nextOperatingAt":5000,"awayOption":"active","expectedResponseDelay":"instant"}""")
        // nextOperatingAt 5000 minus the time 3000 gives 2000. At 6000 that time has passed,
        // giving -1, and a channel in operation gives 0.
        assertEquals(2000L, ChannelSelector.getNextOperatingLessTime(closed, 3000L))
        assertEquals(-1L, ChannelSelector.getNextOperatingLessTime(closed, 6000L))
        assertEquals(0L, ChannelSelector.getNextOperatingLessTime(channel("""{"id":"c","inOperation":true}"""), 3000L))

        val seen = mutableListOf<List<Any?>>()
        val binder = bindOperationState { inOperation, delay, acceptsChat, next -> seen.add(listOf(inOperation, delay, acceptsChat, next)) }
        ChannelStore.get().channelState.set(closed)
        binder.unbind()
        // On bind, before any channel is set, the values are false, DELAYED, false and null.
        assertEquals(listOf(false, ExpectedResponseDelay.DELAYED, false, null), seen[0])
        // The closed channel gives INSTANT from its expectedResponseDelay and true for
        // acceptsChat, with its awayOption active and its next opening time 5000.
        assertEquals(listOf(false, ExpectedResponseDelay.INSTANT, true, 5000L), seen[1])
    }

    @Test
    fun previewStateChecksChatsThenSupportBotThenUser() {
        val states = mutableListOf<PreviewState>()
        val binder = LoungeSelector.bindPreviewState { states.add(it) }
        UserChatStore.get().userChatsFetchState.set(FetchState.LOADING)
        UserChatStore.get().userChatsFetchState.set(FetchState.COMPLETE)
        SupportBotStore.get().supportBotFetchState.set(FetchState.LOADING)
        UserStore.get().user.set(gson.fromJson("""{"id":"u1"}""", User::class.java))
        SupportBotStore.get().supportBotFetchState.set(FetchState.COMPLETE)
        UserChatStore.get().sessions.add(session)
        binder.unbind()
        // Each step emits once. Bind gives FAILED; chats loading, LOADING; chats complete, FAILED;
        // support bot loading, LOADING; user set, LOADING; support bot complete, WELCOME; a
        // session added, CHATS.
        assertEquals(
            listOf(PreviewState.FAILED, PreviewState.LOADING, PreviewState.FAILED, PreviewState.LOADING,
                PreviewState.LOADING, PreviewState.WELCOME, PreviewState.CHATS),
            states
        )
    }

    @Test
    fun integrationsAreTitledInTheLanguageAndEndWithThePhone() {
        val app = RuntimeEnvironment.getApplication()
        // The telephony feature is turned on for the phone number to be listed.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        AppMessengerStore.get().appMessengers.set(listOf(
            gson.fromJson("""{"name":"line","pluginTextI18n":{"en":"Chat on LINE","ko":"LINE 상담"}}""", AppMessenger::class.java)))
        SettingsStore.get().language.set(Language.KOREAN)
        val titles = mutableListOf<List<String?>>()
        val binder = AppMessengerSelector.bindIntegrations(app) { titles.add(it.map { contact -> contact.title }) }
        ChannelStore.get().channelState.set(channel("""{"id":"c","inOperation":false,"awayOption":"disabled","phoneNumber":"+821"}"""))
        ChannelStore.get().channelState.set(channel("""{"id":"c","inOperation":true,"phoneNumber":"+821"}"""))
        binder.unbind()
        // Nothing is listed on bind or while the channel is closed with away disabled. Once it is
        // in operation, the LINE title in Korean comes first and the phone number last.
        assertEquals(listOf(emptyList(), emptyList(), listOf("LINE 상담", "+821")), titles)
    }

    @Test
    fun welcomeMessageIsTheSupportBotPreviewElseTheChannelsInTheUsersLanguage() {
        val bot = gson.fromJson("""{"id":"b1","name":"Helper"}""", Bot::class.java)
        BotStore.get().bots.add(bot)
        val seen = mutableListOf<Pair<CharSequence?, ProfileEntity?>>()
        val binder = bindWelcomeMessage { text, profile -> seen.add(text to profile) }
        val shop = channel("""{"id":"c","welcomeMessage":{"plainText":"Hi"},"welcomeMessageI18nMap":{"ko":{"files":[{"id":"f","name":"menu.pdf"}]}}}""")
        ChannelStore.get().channelState.set(shop)
        UserStore.get().user.set(gson.fromJson("""{"id":"u1","language":"ko"}""", User::class.java))
        SupportBotStore.get().supportBotState.set(gson.fromJson(
            """{"supportBot":{"id":"s1","botName":"Helper"},"step":{"message":{"buttons":[{"title":"Yes"},{"title":"No"}]}}}""",
            SupportBotEntry::class.java))
        binder.unbind()
        // Two values are recorded in all. First come the channel's ko welcome files, shown by file
        // name, with the channel as profile. Then come the support bot's buttons as "[Yes], [No]",
        // with the BotStore bot whose name matches botName as profile.
        assertEquals(listOf<Pair<CharSequence?, ProfileEntity?>>("menu.pdf" to shop, "[Yes], [No]" to bot), seen)
    }

    @Test
    fun descriptionDropsEmptyLines() {
        val descriptions = mutableListOf<String?>()
        val binder = ChannelSelector.bindDescription { descriptions.add(it) }
        ChannelStore.get().channelState.set(channel("""{"id":"c","description":"a\n\n\nb"}"""))
        binder.unbind()
        // Bind emits null before any channel exists, and the three newlines between a and b
        // collapse to one.
        assertEquals(listOf(null, "a\nb"), descriptions)
    }
}
