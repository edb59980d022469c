/*
 * An entity exposing its last update time, which may be null.
 */
package com.dordavel.channel.plugin.android.model.entity;

import androidx.annotation.Nullable;

public interface UpdatableEntity {
    @Nullable
    Long getUpdatedAt();
}
