package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

public class GlobalStore extends Store {
    // session token of the booted user
    public final State<String> jwt = new State<>();
    // whether a screen of the messenger is shown
    public final State<Boolean> messengerState = new State<>(false);

    public static GlobalStore get() {
        return (GlobalStore) getInstance(GlobalStore.class);
    }

    @Override
    public void reset() {
        // jwt goes back to null, but messengerState goes back to false, its default, not to null.
        jwt.reset();
        messengerState.reset();
    }
}
