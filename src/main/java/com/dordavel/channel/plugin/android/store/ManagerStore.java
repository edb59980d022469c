/*
 * Keeps managers keyed by id in one shared store; get() returns the single instance from the base
 * registry, and reset() clears the map and notifies observers.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.EntityMapState;

import io.channel.plugin.android.model.api.Manager;

public class ManagerStore extends Store {
    // managers met in chats, by id (ProfileSelector)
    public final EntityMapState<Manager> managers = new EntityMapState<>();

    public static ManagerStore get() {
        return (ManagerStore) getInstance(ManagerStore.class);
    }

    @Override
    public void reset() {
        managers.reset();
    }
}
