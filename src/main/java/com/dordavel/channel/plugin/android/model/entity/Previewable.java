package com.dordavel.channel.plugin.android.model.entity;

/**
 * Media that a popup can show: an image or video file, or a web page.
 */
public interface Previewable {
    String getUrl();

    Integer getWidth();

    Integer getHeight();
}
