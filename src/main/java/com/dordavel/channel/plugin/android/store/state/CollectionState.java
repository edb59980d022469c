/*
 * A list state that never holds null: set() stores an unmodifiable copy of the given collection,
 * or an empty list for null, then notifies observers.
 */
package com.dordavel.channel.plugin.android.store.state;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionState<E> extends BaseState<List<E>> {

    private volatile List<E> items = Collections.emptyList();

    @Override
    public List<E> get() {
        return items;
    }

    public void set(@Nullable Collection<E> items) {
        // Because of the copy, later edits to the caller's collection do not reach the state;
        // after setting [a, b] and clearing that list, get() still returns [a, b].
        this.items = items != null ? Collections.unmodifiableList(new ArrayList<>(items)) : Collections.emptyList();
        notifyChanged();
    }

    @Override
    public void reset() {
        set(null);
    }
}
