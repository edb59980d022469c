package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.state.BaseState;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an emit at once with the current values, then again on every change of any of the states,
 * until unbound.
 */
class StateBinder extends Binder {

    private final Subscription subscription;

    StateBinder(Runnable emit, BaseState<?>... states) {
        List<Observable<?>> changes = new ArrayList<>();
        for (BaseState<?> state : states) {
            changes.add(state.observeChanges());
        }
        emit.run();
        subscription = Observable.merge(changes).subscribe(changed -> emit.run());
    }

    @Override
    public boolean isRunning() {
        return !subscription.isUnsubscribed();
    }

    @Override
    public void unbind() {
        subscription.unsubscribe();
    }
}
