/*
 * Turns the reading flag and the store's sessions into one ChatsReadState and passes it to the
 * action. This happens on every session change and every setReading call. Reading wins over
 * everything else. Otherwise, one session with a positive alert gives UNREAD, and none, including
 * an empty store, gives READ.
 */
package com.dordavel.channel.plugin.android.activity.chats.binder;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.rx.functions.Action1;

/**
 * Emits the read-all button's state on bind, on every session change and on setReading.
 */
public class ChatsReadBinder extends Binder {

    private final Action1<ChatsReadState> action;
    private final Binder sessionsBinder;
    /**
     * Set through setReading while a read-all request runs.
     */
    private boolean reading = false;

    public ChatsReadBinder(Action1<ChatsReadState> action) {
        this.action = action;
        sessionsBinder = new Binder1<>(UserChatStore.get().sessions).bind(sessions -> emit());
    }

    public void setReading(boolean reading) {
        this.reading = reading;
        emit();
    }

    private void emit() {
        if (reading) {
            action.call(ChatsReadState.READING);
            return;
        }
        // Stops at the first session with an alert, since one is enough for UNREAD.
        for (Session session : UserChatStore.get().sessions.get().values()) {
            if (session.getAlert() > 0) {
                action.call(ChatsReadState.UNREAD);
                return;
            }
        }
        action.call(ChatsReadState.READ);
    }

    @Override
    public void unbind() {
        // Stops the store callbacks; after this no more states are emitted from session changes.
        sessionsBinder.unbind();
    }
}
