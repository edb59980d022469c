package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

public class PopupStore extends Store {
    // the message shown as an in-app pop-up, null when none is shown
    public final State<Message> popupMessage = new State<>();

    public static PopupStore get() {
        return (PopupStore) getInstance(PopupStore.class);
    }

    @Override
    public void reset() {
        // Back to null, which by the field's rule means no pop-up is shown; binders are notified.
        popupMessage.reset();
    }
}
