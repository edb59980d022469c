/*
 * Checks that Display.isLocked is true while the keyguard is locked or the screen is not
 * interactive, and false otherwise.
 */
package com.dordavel.channel.plugin.android.util.draw

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import com.dordavel.channel.plugin.android.util.ResUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DisplayTest {
    @Test
    fun lockedWhileTheKeyguardShowsOrTheScreenIsOff() {
        val app = RuntimeEnvironment.getApplication()
        ResUtils.initialize(app)
        // With the keyguard unlocked and the screen on by default, the display is not locked.
        assertFalse(Display.isLocked())

        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        assertTrue(Display.isLocked())

        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(false)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(false)
        // The keyguard is unlocked again here, so only the screen being off makes it locked.
        assertTrue(Display.isLocked())
    }
}
