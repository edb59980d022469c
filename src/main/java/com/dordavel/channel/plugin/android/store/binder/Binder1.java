/*
 * Binds one state to an action: bind() runs the action now with the current value and again on
 * each change, until the returned Binder is unbound.
 */
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.state.BaseState;
import com.dordavel.rx.functions.Action1;

public class Binder1<A> {

    private final BaseState<A> a;

    public Binder1(BaseState<A> a) {
        this.a = a;
    }

    public Binder bind(Action1<A> action) {
        return new StateBinder(() -> action.call(a.get()), a);
    }
}
