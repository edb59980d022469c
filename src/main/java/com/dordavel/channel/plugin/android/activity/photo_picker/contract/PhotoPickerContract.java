/*
 * Pairs the picker screen's callbacks (results, cap popup, selection count) with the presenter
 * that drives them, which also inherits init and release.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker.contract;

import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;

import java.util.ArrayList;

public interface PhotoPickerContract {

    interface View {
        void loadPhotoItems(ArrayList<PhotoItem> photoItems);

        void showLimitPopup();

        /**
         * Receives the number of selected photos after each change.
         */
        void onSelectChange(int count);
    }

    interface Presenter extends BaseAdapterPresenter {
        void fetchPhotoItems();

        /** In the order they were selected. */
        ArrayList<PhotoItem> getSelectedItems();
    }
}
