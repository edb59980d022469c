/*
 * Binds three states to one action: bind() calls it at once with all three current values, then
 * again whenever any one changes; unchanged states still pass their latest value.
 */
package com.dordavel.channel.plugin.android.store.binder;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.state.BaseState;
import com.dordavel.rx.functions.Action3;

public class Binder3<A, B, C> {

    private final BaseState<A> a;
    private final BaseState<B> b;
    private final BaseState<C> c;

    public Binder3(BaseState<A> a, BaseState<B> b, BaseState<C> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public Binder bind(Action3<A, B, C> action) {
        return new StateBinder(() -> action.call(a.get(), b.get(), c.get()), a, b, c);
    }
}
