/*
 * Runs the settings screens end to end. Each test boots ChannelIO with its own member id and opens
 * screens through open(), so tearDown can destroy them. It then compares the screen, the local
 * stores and the user record kept by TestServer. The language test picks the third selector row
 * and expects Korean in SettingsStore, on the label and on the server. The unsubscribe test
 * expects a toggle to change only when the dialog's second button is pressed. The follow-up test
 * installs a listener proxy and expects the server's e-mail error before a save that notifies the
 * host.
 */
package io.channel.plugin.android.feature.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView
import com.dordavel.channel.stub.server.StubServer
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity
import io.channel.plugin.android.view.form.ChTextField
import io.channel.plugin.android.view.form.custom.ChMobileNumberInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        // The bare reference evaluates TestServer.server before ChannelIO is initialized, so any
        // setup done by that property happens first.
        TestServer.server
        ChannelIO.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Each controller built through open() is destroyed in tearDown, and this happens before
     * ChannelIO.shutdown.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach { it.destroy() }
        ChannelIO.shutdown()
    }

    private fun boot(memberId: String, profile: Map<String, Any>? = null) {
        // The boot callback may come later, so the flag is polled; both callback arguments are
        // ignored, so a failed boot also ends the wait.
        var done = false
        ChannelIO.boot(BootConfig.create(StubServer.PLUGIN_KEY).setMemberId(memberId).setProfile(profile)) { _, _ -> done = true }
        waitUntil { done }
    }

    /**
     * Looks up the current user on the server by the id UserStore holds, so the assertions see
     * what the app actually sent.
     */
    private fun userOnServer() = TestServer.server.state().user(UserStore.get().user.get().id)

    private fun <A : Activity> open(type: Class<A>) = Robolectric.buildActivity(type).setup().also { screens.add(it) }.get()

    /**
     * Settings counts as loaded once the language label has text; without this wait the assertions
     * could read an empty label.
     */
    private fun openSettings() = open(SettingsActivity::class.java).also { settings ->
        waitUntil { settings.findViewById<TextView>(R.id.ch_textSettingsLanguage)!!.text.isNotEmpty() }
    }

    @Test
    fun aChosenLanguageReachesTheStoreTheUserAndTheSettingsScreen() {
        boot("settings-language")
        val settings = openSettings()
        val language = settings.findViewById<TextView>(R.id.ch_textSettingsLanguage)!!
        assertEquals("English", language.text.toString())
        assertEquals("Translate messages", settings.findViewById<CHToggleView>(R.id.ch_switchSettingsTranslation)!!.text.toString())

        settings.findViewById<View>(R.id.ch_optionSettingsLanguage)!!.performClick()
        // The selector is built from the intent that settings tried to start, so it receives the
        // same extras.
        val selector = Robolectric.buildActivity(LanguageSelectorActivity::class.java, shadowOf(settings).nextStartedActivity).setup().also { screens.add(it) }.get()
        val list = selector.findViewById<RecyclerView>(R.id.ch_recyclerViewLanguageSelector)!!
        waitUntil { list.adapter?.itemCount == 4 }
        // A RecyclerView creates no children until it is measured and laid out; this 1080 by 1920
        // pass makes the rows exist, so child 2, the third row, can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(2).performClick()

        assertTrue(selector.isFinishing)
        // The store is checked right after the click, while the label and the server record are
        // awaited.
        assertEquals(Language.KOREAN, SettingsStore.get().language.get())
        waitUntil { language.text.toString() == "한국어" }
        assertEquals("ko", userOnServer().get("language").asString)
    }

    @Test
    fun unsubscribingAsksFirstAndOnlyYesUpdatesTheUser() {
        boot("settings-unsubscribe")
        val settings = openSettings()
        // Clicks the button at the given index in the latest dialog's button row; index 0 is the
        // first button added.
        fun answer(button: Int) =
            ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ch_layoutDialogButtonFrame)!!.getChildAt(button).performClick()

        val texting = settings.findViewById<CHToggleView>(R.id.ch_switchSettingsTextingSubscribe)!!
        texting.performClick()
        // The first button declines, so texting stays unchecked.
        answer(0)
        assertFalse(texting.isChecked)
        texting.performClick()
        // Dismissing with back must also leave the toggle unchecked; idling the main looper runs
        // the dismissal's posted work before the check.
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(texting.isChecked)

        settings.findViewById<CHToggleView>(R.id.ch_switchSettingsEmailSubscribe)!!.performClick()
        // The second button confirms: unsubscribeEmail becomes true on the server while
        // unsubscribeTexting stays false, since texting was never confirmed.
        answer(1)
        waitUntil { userOnServer().get("unsubscribeEmail").asBoolean }
        assertFalse(userOnServer().get("unsubscribeTexting").asBoolean)
    }

    @Test
    fun followUpSaveShowsTheServersErrorThenSavesAndTellsTheHost() {
        boot("settings-follow-up", mapOf("mobileNumber" to "+821012345678"))
        val changed = mutableListOf<Map<*, *>>()
        // The dynamic proxy answers every listener method. onFollowUpChanged records its map
        // argument. Methods returning primitive boolean get false, and all others get null.
        ChannelIO.setListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPluginListener::class.java)) { _, method, args ->
            if (method.name == "onFollowUpChanged") changed += args[0] as Map<*, *>
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as ChannelPluginListener)
        val screen = open(FollowUpContactSettingsActivity::class.java)
        val email = screen.findViewById<ChTextField>(R.id.ch_textFieldFollowUpContactEntryEditEmail)!!
        val error = screen.findViewById<TextView>(R.id.ch_textFollowUpContactEntryEditErrorMessageEmail)!!
        waitUntil { screen.findViewById<View>(R.id.ch_layoutFollowUpContactSettingsEmail)!!.visibility == View.VISIBLE }
        // The booted profile already has a mobile number; the test expects that field read-only
        // while e-mail stays editable.
        assertTrue(screen.findViewById<ChMobileNumberInput>(R.id.ch_textFieldFollowUpContactEntryEditMobileNumber)!!.readOnly)
        assertFalse(email.readOnly)

        email.text = "not-an-address"
        screen.onButtonClick(GlobalNavigation.Button.SAVE)
        // The error comes back from the save request, so it is awaited rather than checked at
        // once.
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals("is not a valid e-mail address", error.text.toString())

        email.text = "kim@example.com"
        // Editing the text hides the earlier error at once, before any new save.
        assertEquals(View.GONE, error.visibility)
        screen.onButtonClick(GlobalNavigation.Button.SAVE)
        waitUntil { screen.isFinishing }
        // single() requires exactly one change notification, carrying both the new e-mail and the
        // unchanged mobile number.
        assertEquals(mapOf("email" to "kim@example.com", "mobileNumber" to "+821012345678"), changed.single())
        assertEquals("kim@example.com", userOnServer().getAsJsonObject("profile").get("email").asString)
    }
}
