/*
 * Holds one nullable value that starts at the constructor's default; set() replaces it and
 * notifies observers even when the value is unchanged, and reset() sets the default back.
 */
package com.dordavel.channel.plugin.android.store.state;

import androidx.annotation.Nullable;

public class State<T> extends BaseState<T> {

    @Nullable
    private final T defaultValue;
    @Nullable
    private volatile T value;

    public State() {
        this(null);
    }

    public State(@Nullable T defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    @Override
    public T get() {
        return value;
    }

    public void set(@Nullable T value) {
        this.value = value;
        notifyChanged();
    }

    @Override
    public void reset() {
        set(defaultValue);
    }
}
