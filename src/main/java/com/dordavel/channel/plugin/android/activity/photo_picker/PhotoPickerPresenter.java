/*
 * Loads the device's images on an IO thread and delivers them on the main thread to both the
 * adapter and the screen. It also turns cell taps into selection changes under a count cap. init
 * must run first so that taps reach onPhotoClick. fetchPhotoItems cancels any query still running
 * before starting another, and release cancels without restarting. The selection itself lives in
 * the adapter and is read and changed through its model interface.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.photo_picker.contract.PhotoPickerAdapterContract;
import com.dordavel.channel.plugin.android.activity.photo_picker.contract.PhotoPickerContract;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscription;
import com.dordavel.rx.android.schedulers.AndroidSchedulers;
import com.dordavel.rx.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Lists the device's images, newest first, and keeps the selection within Const.PHOTO_SELECT_LIMIT.
 */
public class PhotoPickerPresenter implements PhotoPickerContract.Presenter {

    private final Context context;
    private final PhotoPickerContract.View view;
    private final PhotoPickerAdapterContract.View adapterView;
    private final PhotoPickerAdapterContract.Model adapterModel;
    @Nullable
    private Subscription subscription;

    PhotoPickerPresenter(
            Context context,
            PhotoPickerContract.View view,
            PhotoPickerAdapterContract.View adapterView,
            PhotoPickerAdapterContract.Model adapterModel) {
        this.context = context;
        this.view = view;
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }

    @Override
    public void init() {
        adapterView.setOnPhotoClickListener(this::onPhotoClick);
    }

    @Override
    public void fetchPhotoItems() {
        release();
        // On failure the screen gets an empty list, while the adapter keeps its previous items and
        // selection.
        subscription = Observable.fromCallable(this::queryPhotoItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photoItems -> {
                    adapterModel.setItems(photoItems);
                    view.loadPhotoItems(photoItems);
                    // setItems has just cleared the selection, so the count shown must drop to 0.
                    view.onSelectChange(0);
                }, throwable -> view.loadPhotoItems(new ArrayList<>()));
    }

    private ArrayList<PhotoItem> queryPhotoItems() {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        // A null cursor from the resolver yields an empty list. Try-with-resources closes the
        // cursor even when a read throws, and skips closing when it is null.
        try (Cursor cursor = context.getContentResolver().query(
                contentUri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the ID, 1 the display name, 2
                // the size. The ID also builds the item's content URI.
                long id = cursor.getLong(0);
                photoItems.add(new PhotoItem(
                        id, cursor.getString(1), ContentUris.withAppendedId(contentUri, id), cursor.getLong(2), 0L));
            }
        }
        return photoItems;
    }

    private void onPhotoClick(PhotoItem photoItem) {
        ArrayList<PhotoItem> selectedItems = adapterModel.getSelectedItems();
        // Deselecting is allowed even at the cap. Say the cap is 3 and 3 photos are chosen:
        // tapping a fourth shows the popup and returns with no count update, while tapping a
        // chosen one leaves 2.
        if (selectedItems.contains(photoItem)) {
            adapterModel.setSelected(photoItem, false);
        } else if (selectedItems.size() >= Const.PHOTO_SELECT_LIMIT) {
            view.showLimitPopup();
            return;
        } else {
            adapterModel.setSelected(photoItem, true);
        }
        // This is the adapter's live list, so its size already reflects the toggle above.
        view.onSelectChange(selectedItems.size());
    }

    @Override
    public ArrayList<PhotoItem> getSelectedItems() {
        return adapterModel.getSelectedItems();
    }

    @Override
    public void release() {
        // Nulled after cancelling, so repeated calls do nothing.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
