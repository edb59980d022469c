/*
 * Subscribes a caller's action to the socket status in SocketStore and returns the Binder standing
 * for that subscription.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.rx.functions.Action1;

public class SocketSelector {
  public static Binder bindSocket(final Action1<SocketStatus> action) {
    return new Binder1<>(SocketStore.get().socketState).bind(action);
  }
}
