/*
 * Checks the navigation bar that BaseActivity builds. NavigationActivity is a minimal subclass
 * that turns on navigation and back handling. The test stores a channel in ChannelStore before
 * creating the activity, so the bar's title shows that channel's name. Pressing the bar's back
 * area must finish the activity.
 */
package io.channel.plugin.android.base.view

import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewRefreshButtonBinding
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.util.ChannelUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.com.google.gson.Gson
import io.channel.plugin.android.model.api.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Uses ChPluginViewRefreshButtonBinding as its binding type; the test reads only the navigation
 * views.
 */
class NavigationActivity : BaseActivity<ChPluginViewRefreshButtonBinding>() {
    override fun onCreate(): Boolean {
        // activateBackpress is chained on what initNavigation returns, so back handling is wired
        // onto that same navigation bar.
        initNavigation().activateBackpress()
        return true
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun navigationShowsTheChannelAndBackClosesTheScreen() {
        ResUtils.initialize(RuntimeEnvironment.getApplication())
        // The channel must be in the store before the activity is built, because the title is
        // asserted right after setup.
        ChannelStore.get().setChannel(Gson().fromJson("""{"id":"1","name":"Stub Shop"}""", Channel::class.java))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()

        // ChannelUtils must count NavigationActivity, a subclass defined in the test sources, as a
        // plugin activity.
        assertTrue(ChannelUtils.isChannelPluginActivity(activity))
        assertEquals("Stub Shop", activity.findViewById<TextView>(R.id.ch_textGlobalNavigationTitle)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.ch_layoutGlobalNavigationBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
