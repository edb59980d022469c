/*
 * Holds the booted user in one shared observable state; get() returns the single instance from the
 * base registry, and reset() sets the user back to null.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

public class UserStore extends Store {
    // the booted user, null before boot
    public final State<User> user = new State<>();

    public static UserStore get() {
        return (UserStore) getInstance(UserStore.class);
    }

    @Override
    public void reset() {
        user.reset();
    }
}
