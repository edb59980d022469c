/*
 * Keyed state backed by a ConcurrentHashMap. Null keys are ignored on get, put and clear, and each
 * put, clear or reset calls `notifyChanged`.
 */
package io.channel.plugin.android.store.state

import com.dordavel.channel.plugin.android.store.state.BaseState

import java.util.concurrent.ConcurrentHashMap

class KeyMapState<K, V> : BaseState<Map<K, V>>() {

    private val map = ConcurrentHashMap<K, V>()

    fun get(key: K?): V? = key?.let { map[it] }

    fun put(key: K?, value: V) {
        key?.let { map[it] = value; notifyChanged() }
    }

    fun clear(key: K?) {
        key?.let { map.remove(it); notifyChanged() }
    }

    /**
     * Returns the live backing map, not a copy, so later puts are visible through it.
     */
    override fun get(): Map<K, V> = map

    override fun reset() {
        map.clear()
        notifyChanged()
    }
}
