/*
 * Keeps entities in a concurrent map keyed by getId() and notifies observers after each add, batch
 * add, actual removal or reset; get() returns the map itself.
 */
package com.dordavel.channel.plugin.android.store.state;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.channel.plugin.android.model.entity.Entity;

/**
 * Entities by id.
 */
public class EntityMapState<E extends Entity> extends BaseState<Map<String, E>> {

    private final Map<String, E> map = new ConcurrentHashMap<>();

    @Override
    public Map<String, E> get() {
        return map;
    }

    @Nullable
    public E get(@Nullable String id) {
        // ConcurrentHashMap rejects null keys, so a null id returns null here instead of throwing.
        return id != null ? map.get(id) : null;
    }

    public void add(@Nullable E entity) {
        if (entity != null) {
            // An entity whose id is already present replaces the earlier one.
            map.put(entity.getId(), entity);
            notifyChanged();
        }
    }

    public void addAll(@Nullable Collection<E> entities) {
        if (entities != null) {
            for (E entity : entities) {
                map.put(entity.getId(), entity);
            }
            // One notification covers the whole batch, and it is sent even for an empty
            // collection.
            notifyChanged();
        }
    }

    public void removeByKey(@Nullable String id) {
        // Notifies only when an entry was actually removed.
        if (id != null && map.remove(id) != null) {
            notifyChanged();
        }
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public void reset() {
        map.clear();
        notifyChanged();
    }
}
