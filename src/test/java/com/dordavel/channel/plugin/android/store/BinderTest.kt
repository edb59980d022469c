/*
 * Checks that a Binder2 emits on bind and on each change of either state until its controller
 * unbinds it. It also checks that FormStore is a single instance whose values Store.resetAll
 * clears.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController
import com.dordavel.channel.plugin.android.store.binder.Binder2
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.store.FormStore
import io.channel.plugin.android.store.state.KeyMapState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BinderTest {

    /**
     * A controller holding its own BinderCollection, where the binder registers under
     * BIND_CHANNEL.
     */
    private val controller = object : BinderController {
        override val binderCollection = BinderCollection()
    }

    @Test
    fun bindersEmitOnBindAndOnEveryChangeUntilUnbound() {
        val name = State("a")
        val values = KeyMapState<String, Int>()
        val seen = mutableListOf<String>()
        Binder2(name, values).bind { n, map -> seen.add("$n${map["k"] ?: ""}") }
            .bind(controller, BindAction.BIND_CHANNEL)

        name.set("b")
        values.put("k", 1)
        assertTrue(controller.isRunning(BindAction.BIND_CHANNEL))
        controller.unbind(BindAction.BIND_CHANNEL)
        name.set("c")

        // Trace: on bind, "a" with no key; setting b gives "b"; putting k gives "b1"; the change
        // to c comes after unbind and is not seen.
        assertEquals(listOf("a", "b", "b1"), seen)
        assertFalse(controller.isRunning(BindAction.BIND_CHANNEL))
    }

    @Test
    fun storeIsOneInstanceAndResetDropsValues() {
        FormStore.get().cachedFormValuesState.put("form", mapOf(0 to "x"))
        assertTrue(FormStore.get() === FormStore.get())
        com.dordavel.channel.plugin.android.store.base.Store.resetAll()
        // After resetAll, the same FormStore has an empty cached value map.
        assertTrue(FormStore.get().cachedFormValuesState.get().isEmpty())
    }
}
