/*
 * Shows a grid of device photos for selection and returns the choice to the caller as a result
 * Intent. onCreate wires the navigation bar, adapter and PhotoPickerPresenter, then asks for read
 * storage access. Only when that is granted is the presenter bound and asked to fetch; otherwise
 * the empty layout and a denial toast appear. The presenter reports back through loadPhotoItems,
 * onSelectChange and showLimitPopup. Done returns the selected items and the camera returns one
 * new photo, both under Const.RESULT_PHOTO with the list in the PHOTO_INTENT_KEY extra, while back
 * returns RESULT_CANCELED.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.photo_picker.contract.PhotoPickerContract;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.util.rxpermission.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PhotoPickerActivity extends BaseActivity
        implements PhotoPickerContract.View {

    private RxPermissions rxPermissions;
    private PhotoPickerContract.Presenter presenter;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;

    @Initializer
    @Override
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_photo_picker);
        // Done starts disabled, and onSelectChange enables it once something is selected.
        initNavigation()
                .activateBackpress()
                .activateBackground()
                .addButton(GlobalNavigation.Button.CAMERA)
                .addButton(GlobalNavigation.Button.DONE, GlobalNavigation.ButtonState.DISABLED)
                .setTitleKey("ch.photo.all_images");

        rxPermissions = new RxPermissions(this);
        recyclerView =  findViewById(R.id.ch_recyclerViewPhotoPicker);

        PhotoPickerAdapter adapter = new PhotoPickerAdapter(this);
        presenter = new PhotoPickerPresenter(this, this, adapter, adapter);

        emptyLayout = findViewById(R.id.ch_layoutPhotoPickerEmpty);

        recyclerView.setLayoutManager(new GridLayoutManager(this, Const.COLUMNS_PHOTO_PICKER));
        recyclerView.setAdapter(adapter);
        // Null turns off item animations, so a change to a cell's checked state redraws it without
        // animating.
        recyclerView.setItemAnimator(null);

        // The presenter is bound only after this grant, so a denial leaves it unbound and
        // fetchPhotoItems is never reached.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        bindPresenter(presenter);
                        fetchPhotoItems();
                    } else {
                        setEmptyLayoutVisibility(true);
                        showDeniedToast();
                    }
                });

        return true;
    }

    @Override
    public void onBackPressed() {
        // Sets a cancelled result with no data explicitly before the default back handling runs.
        setResult(Activity.RESULT_CANCELED, null);
        super.onBackPressed();
    }

    @Override
    public void onButtonClick(GlobalNavigation.Button button) {
        super.onButtonClick(button);
        switch (button) {
            case CAMERA:
                openCamera();
                break;
            case DONE:
                // Hands over whatever the presenter holds as selected; Done stays disabled while
                // that count is zero.
                returnPhotoItems(presenter.getSelectedItems());
                break;
        }
    }

    @Override
    public void loadPhotoItems(ArrayList<PhotoItem> photoItems) {
        // Only switches between the grid and the empty layout, and an empty list shows the empty
        // layout.
        setEmptyLayoutVisibility(photoItems.isEmpty());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera writes to Executor's temp file. If that file is missing, nothing is
                // returned and the picker stays open, and this request code never reaches super.
                case Const.REQUEST_TAKE_PHOTO: {
                    File tempPhotoFile = Executor.getTempPhotoFile();
                    if (tempPhotoFile != null && tempPhotoFile.exists()) {
                        Executor.startFileMediaScan(this, tempPhotoFile);
                        returnCameraPhoto(tempPhotoFile);
                    }
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void returnCameraPhoto(File tempPhotoFile) {
        Uri uri = Uri.fromFile(tempPhotoFile);
        // The item carries the file name, a file URI and the file's byte length, and it is
        // returned on its own without passing through the presenter.
        PhotoItem photoItem = new PhotoItem(0, tempPhotoFile.getName(), uri, tempPhotoFile.length(), 0L);

        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra(
                "PHOTO_INTENT_KEY",
                new ArrayList<>(Collections.singletonList(photoItem)));

        // Camera and grid results share Const.RESULT_PHOTO and the PHOTO_INTENT_KEY extra, so the
        // caller reads both the same way.
        setResult(Const.RESULT_PHOTO, resultIntent);

        finish();
    }

    private void returnPhotoItems(ArrayList<PhotoItem> photoItems) {
        Intent resultIntent = new Intent();
        // The selection is copied into a new ArrayList before it is put into the Intent.
        resultIntent.putParcelableArrayListExtra("PHOTO_INTENT_KEY",
                new ArrayList<>(photoItems));

        setResult(Const.RESULT_PHOTO, resultIntent);

        finish();
    }

    @Override
    public void showLimitPopup() {
        Toast.makeText(this, ResUtils.getString(this, "ch.photo.limit_alert"), Toast.LENGTH_LONG).show();
    }

    /**
     * The grid and the empty layout are always shown opposite each other.
     */
    private void setEmptyLayoutVisibility(boolean visible) {
        emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSelectChange(int count) {
        getNavigation().setButtonState(GlobalNavigation.Button.DONE,
                count > 0 ? GlobalNavigation.ButtonState.VISIBLE : GlobalNavigation.ButtonState.DISABLED);
    }

    private void fetchPhotoItems() {
        // From Android Q on, the read grant from onCreate is enough; below Q, write storage access
        // is also requested before fetching.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No further permission is requested on Q and above
            fetchPhotoItemsPermissionAccepted();
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(isGranted -> {
                        if (isGranted) {
                            fetchPhotoItemsPermissionAccepted();
                        } else {
                            showDeniedToast();
                        }
                    });
        }
    }

    private void fetchPhotoItemsPermissionAccepted() {
        if (presenter != null) {
            presenter.fetchPhotoItems();
        }
    }

    private void openCamera() {
        // If CAMERA is not declared in the manifest, no runtime request is made and the camera
        // opens directly; a declared permission must be granted first.
        if (!Utils.hasPermissionInManifest(this, Manifest.permission.CAMERA)) {
            openCameraPermissionAccepted();
        } else {
            // Below Q, write storage access is requested together with CAMERA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only the camera permission is requested on Q and above
                requestCameraPermission(Manifest.permission.CAMERA);
            } else {
                requestCameraPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
            }
        }
    }

    private void requestCameraPermission(String... permissions) {
        // RxPermissions emits a single true only when every requested permission is granted, so
        // the camera opens only in that case.
        rxPermissions.request(permissions)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        openCameraPermissionAccepted();
                    } else {
                        showDeniedToast();
                    }
                });
    }

    private void openCameraPermissionAccepted() {
        // A false result from Executor.takePhoto gets the same denial toast as a refused
        // permission.
        if (!Executor.takePhoto(this)) {
            showDeniedToast();
        }
    }

    private void showDeniedToast() {
        Toast.makeText(this, ResUtils.getString(this, "ch.permission.denied"), Toast.LENGTH_LONG).show();
    }
}
