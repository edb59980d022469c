package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.SubscriptionBinder;
import com.dordavel.channel.plugin.android.store.state.BaseState;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an emit at once with the current values, then again on every change of any of the states,
 * until unbound.
 */
class StateBinder extends SubscriptionBinder {

    StateBinder(Runnable emit, BaseState<?>... states) {
        super(emitAndObserve(emit, states));
    }

    private static Subscription emitAndObserve(Runnable emit, BaseState<?>... states) {
        List<Observable<?>> changes = new ArrayList<>();
        for (BaseState<?> state : states) {
            changes.add(state.observeChanges());
        }
        // Runs before the subscription starts; a PublishSubject does not replay, so a change
        // announced during this first run causes no second run.
        emit.run();
        return Observable.merge(changes).subscribe(changed -> emit.run());
    }
}
