/*
 * Keeps the user's chat sessions by chat id and the state of fetching the chat list in one shared
 * store; reset() empties the map and sets the fetch state back to null, and each step notifies
 * observers.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.EntityMapState;
import com.dordavel.channel.plugin.android.store.state.State;

public class UserChatStore extends Store {
    // the user's sessions of open chats, by chat id
    public final EntityMapState<Session> sessions = new EntityMapState<>();
    public final State<FetchState> userChatsFetchState = new State<>();

    public static UserChatStore get() {
        return (UserChatStore) getInstance(UserChatStore.class);
    }

    @Override
    public void reset() {
        sessions.reset();
        userChatsFetchState.reset();
    }
}
