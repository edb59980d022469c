/*
 * Describes a linked web page: its URL, an optional title and publisher, and a preview image with
 * its size. As a Previewable it exposes the URL, width and height. A dimension that was never set
 * reads as 0, so callers always get a number.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

public class WebPage implements Previewable {

    private String id;
    private String url;
    @Nullable
    private String title;
    @Nullable
    private String publisher;
    @Nullable
    private String previewUrl;
    @Nullable
    private Integer width;
    @Nullable
    private Integer height;

    public String getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getPublisher() {
        return publisher;
    }

    @Nullable
    public String getPreviewUrl() {
        return previewUrl;
    }

    /**
     * A missing dimension reads as 0, as for File.
     */
    @Override
    public Integer getWidth() {
        return width != null ? width : 0;
    }

    @Override
    public Integer getHeight() {
        return height != null ? height : 0;
    }
}
