/*
 * Binds two states to one action: bind() calls it now with both current values and again whenever
 * either changes, reading both values afresh on each run.
 */
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.state.BaseState;
import com.dordavel.rx.functions.Action2;

public class Binder2<A, B> {

    private final BaseState<A> a;
    private final BaseState<B> b;

    public Binder2(BaseState<A> a, BaseState<B> b) {
        this.a = a;
        this.b = b;
    }

    public Binder bind(Action2<A, B> action) {
        return new StateBinder(() -> action.call(a.get(), b.get()), a, b);
    }
}
