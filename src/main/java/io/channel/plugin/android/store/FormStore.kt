/*
 * Singleton store for cached form input: a String key maps to a table of values keyed by Int.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store

import io.channel.plugin.android.store.state.KeyMapState

class FormStore : Store() {

    val cachedFormValuesState = KeyMapState<String, Map<Int, Any?>>()

    override fun reset() {
        // `reset` empties every cached entry and notifies observers.
        cachedFormValuesState.reset()
    }

    companion object {
        @JvmStatic
        fun get(): FormStore {
            return getInstance(FormStore::class.java) as FormStore
        }
    }
}
