/*
 * A file's id, url and optional name, plus boxed width and height that may be null.
 */
package com.dordavel.channel.plugin.android.model.entity;

import androidx.annotation.Nullable;

public interface FileMeta {
    String getId();

    @Nullable
    String getName();

    String getUrl();

    Integer getWidth();

    Integer getHeight();
}
