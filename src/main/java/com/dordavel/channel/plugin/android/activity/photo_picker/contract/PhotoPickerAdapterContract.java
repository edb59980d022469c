/*
 * Splits the adapter into what the presenter wires, the tap listener, and what it reads and
 * changes, the photo list and the selection.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker.contract;

import com.dordavel.channel.plugin.android.activity.photo_picker.OnPhotoClickListener;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public interface PhotoPickerAdapterContract {

    interface View {
        void setOnPhotoClickListener(OnPhotoClickListener listener);
    }

    interface Model {
        void setItems(List<PhotoItem> items);

        ArrayList<PhotoItem> getSelectedItems();

        void setSelected(PhotoItem photoItem, boolean selected);
    }
}
