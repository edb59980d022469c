/*
 * Tracks the socket connection status as one shared observable state; it starts as DISCONNECTED,
 * and reset() returns it there and notifies any bound observers.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.EnumState;

public class SocketStore extends Store {
    public final EnumState<SocketStatus> socketState = new EnumState<>(SocketStatus.DISCONNECTED);

    public static SocketStore get() {
        return (SocketStore) getInstance(SocketStore.class);
    }

    @Override
    public void reset() {
        socketState.reset();
    }
}
