/*
 * Holds the collection of app messengers. get returns the instance Store keeps for this class, and
 * reset hands off to the collection's own reset.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.AppMessenger;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.CollectionState;

public class AppMessengerStore extends Store {
    public final CollectionState<AppMessenger> appMessengers = new CollectionState<>();

    public static AppMessengerStore get() {
        return (AppMessengerStore) getInstance(AppMessengerStore.class);
    }

    @Override
    public void reset() {
        appMessengers.reset();
    }
}
