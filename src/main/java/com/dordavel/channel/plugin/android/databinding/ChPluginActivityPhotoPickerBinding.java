/*
 * Binds the photo picker layout, whose FrameLayout root holds an empty-state LinearLayout and a
 * RecyclerView. Both inflate methods end in bind, which looks up the two children by ID in that
 * order. bind either builds the binding or throws a NullPointerException naming the first child
 * not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginActivityPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chLayoutPhotoPickerEmpty;

  @NonNull
  public final RecyclerView chRecyclerViewPhotoPicker;

  private ChPluginActivityPhotoPickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chLayoutPhotoPickerEmpty,
      @NonNull RecyclerView chRecyclerViewPhotoPicker) {
    this.rootView = rootView;
    this.chLayoutPhotoPickerEmpty = chLayoutPhotoPickerEmpty;
    this.chRecyclerViewPhotoPicker = chRecyclerViewPhotoPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching, when asked for,
    // is done separately through addView.
    View root = inflater.inflate(R.layout.ch_plugin_activity_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityPhotoPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ch_layoutPhotoPickerEmpty is absent, the block exits at once with id set to it, so the
    // RecyclerView is never looked up and only the first absence is reported.
    missingId: {
      id = R.id.ch_layoutPhotoPickerEmpty;
      LinearLayout chLayoutPhotoPickerEmpty = rootView.findViewById(id);
      if (chLayoutPhotoPickerEmpty == null) {
        break missingId;
      }

      id = R.id.ch_recyclerViewPhotoPicker;
      RecyclerView chRecyclerViewPhotoPicker = rootView.findViewById(id);
      if (chRecyclerViewPhotoPicker == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups, so a root of another type
      // fails with ClassCastException at this point.
      return new ChPluginActivityPhotoPickerBinding((FrameLayout) rootView, chLayoutPhotoPickerEmpty,
          chRecyclerViewPhotoPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
