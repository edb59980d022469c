/*
 * Checks that an AbstractPresenter gets the ActionType values posted on RxBus, skips other posted
 * objects, and gets nothing once release() has run. The main looper is idled after each round of
 * posts so queued deliveries run before release and before the assertion.
 */
package com.dordavel.channel.plugin.android.base

import android.os.Looper
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.global.RxBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbstractPresenterTest {
    @Test
    fun busActionsReachThePresenterUntilItIsReleased() {
        val handled = mutableListOf<ActionType>()
        val presenter = object : AbstractPresenter<Unit>(Unit) {
            override fun handleAction(actionType: ActionType) {
                handled += actionType
            }
        }

        RxBus.post(ActionType.SHUTDOWN)
        // The post is not an ActionType, so it must not reach handleAction.
        RxBus.post("not an action")
        shadowOf(Looper.getMainLooper()).idle()
        presenter.release()
        // Posted after release, so it must not be recorded.
        RxBus.post(ActionType.SOCKET_DISCONNECTED)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ActionType.SHUTDOWN), handled)
    }
}
