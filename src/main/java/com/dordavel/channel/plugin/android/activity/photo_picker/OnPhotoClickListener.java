/*
 * Receives the photo item that a tap in the picker grid landed on.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;

public interface OnPhotoClickListener {
    void onPhotoClick(PhotoItem photoItem);
}
