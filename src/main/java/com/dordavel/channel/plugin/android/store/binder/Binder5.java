/*
 * Binds five states to one action: bind() runs it at once with the five current values and again
 * after a change to any of them. Each run reads all five states at that moment, in the order a to
 * e, and changes to two different states give two separate runs.
 */
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.state.BaseState;
import com.dordavel.rx.functions.Action5;

public class Binder5<A, B, C, D, E> {

    private final BaseState<A> a;
    private final BaseState<B> b;
    private final BaseState<C> c;
    private final BaseState<D> d;
    private final BaseState<E> e;

    public Binder5(BaseState<A> a, BaseState<B> b, BaseState<C> c, BaseState<D> d, BaseState<E> e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public Binder bind(Action5<A, B, C, D, E> action) {
        return new StateBinder(() -> action.call(a.get(), b.get(), c.get(), d.get(), e.get()), a, b, c, d, e);
    }
}
