/*
 * Keeps binders in two places: a plain list for unnamed ones, and a map that holds one binder per
 * BindAction, so binding under an action replaces the previous holder.
 */
package com.dordavel.channel.plugin.android.bind;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BinderCollection {

    private final Map<BindAction, Binder> actionBinders = new EnumMap<>(BindAction.class);
    private final List<Binder> binders = new ArrayList<>();

    synchronized void add(Binder binder) {
        binders.add(binder);
    }

    /**
     * The previous binder is unbound after the lock is released, and not at all when the same
     * binder is put again.
     */
    void put(BindAction action, Binder binder) {
        Binder previous;
        synchronized (this) {
            previous = actionBinders.put(action, binder);
        }
        if (previous != null && previous != binder) {
            previous.unbind();
        }
    }

    public synchronized boolean isRunning(BindAction action) {
        Binder binder = actionBinders.get(action);
        return binder != null && binder.isRunning();
    }

    public void unbind(BindAction action) {
        Binder binder;
        synchronized (this) {
            binder = actionBinders.remove(action);
        }
        if (binder != null) {
            binder.unbind();
        }
    }

    /**
     * Snapshots both stores and empties them under the lock, then unbinds each binder outside it.
     * Binders added during those unbind calls survive.
     */
    public void clear() {
        List<Binder> all;
        synchronized (this) {
            all = new ArrayList<>(binders);
            all.addAll(actionBinders.values());
            binders.clear();
            actionBinders.clear();
        }
        for (Binder binder : all) {
            binder.unbind();
        }
    }
}
