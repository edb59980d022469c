/*
 * Registry of single store instances keyed by class: getInstance builds each one on first request
 * through its no-argument constructor, and resetAll calls reset on every store made so far, in
 * order of creation.
 */
package com.dordavel.channel.plugin.android.store.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One instance of each store class, made on first use.
 */
public abstract class Store {

    private static final Map<Class<? extends Store>, Store> instances = new LinkedHashMap<>();

    public static synchronized Store getInstance(Class<? extends Store> storeClass) {
        Store store = instances.get(storeClass);
        if (store == null) {
            try {
                // A missing, inaccessible or throwing constructor surfaces as
                // IllegalStateException.
                store = storeClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(storeClass, store);
        }
        return store;
    }

    public static synchronized void resetAll() {
        for (Store store : instances.values()) {
            store.reset();
        }
    }

    public abstract void reset();
}
