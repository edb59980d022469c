/*
 * Gives typed access to the photo picker item layout: the root RelativeLayout plus a checkbox, an
 * image and a duration text. Both inflate overloads hand the inflated root to bind, which looks up
 * each child by ID and either builds the binding or throws naming the first view not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.external.smooth_checkbox.SmoothCheckBox;

public final class ChPluginItemPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox chCheckboxPhotoPicker;

  @NonNull
  public final ImageView chImagePhotoPicker;

  /**
   * Same object as the root view; bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout chLayoutPhotoPicker;

  @NonNull
  public final TextView chTextPhotoPickerItemDuration;

  private ChPluginItemPhotoPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox chCheckboxPhotoPicker, @NonNull ImageView chImagePhotoPicker,
      @NonNull RelativeLayout chLayoutPhotoPicker,
      @NonNull TextView chTextPhotoPickerItemDuration) {
    this.rootView = rootView;
    this.chCheckboxPhotoPicker = chCheckboxPhotoPicker;
    this.chImagePhotoPicker = chImagePhotoPicker;
    this.chLayoutPhotoPicker = chLayoutPhotoPicker;
    this.chTextPhotoPickerItemDuration = chTextPhotoPickerItemDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is false, so the call returns the layout's own root and the
    // parent, if any, only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.ch_plugin_item_photo_picker, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found,
    // and the code after the block reports it.
    missingId: {
      id = R.id.ch_checkboxPhotoPicker;
      SmoothCheckBox chCheckboxPhotoPicker = rootView.findViewById(id);
      if (chCheckboxPhotoPicker == null) {
        break missingId;
      }

      id = R.id.ch_imagePhotoPicker;
      ImageView chImagePhotoPicker = rootView.findViewById(id);
      if (chImagePhotoPicker == null) {
        break missingId;
      }

      RelativeLayout chLayoutPhotoPicker = (RelativeLayout) rootView;

      id = R.id.ch_textPhotoPickerItemDuration;
      TextView chTextPhotoPickerItemDuration = rootView.findViewById(id);
      if (chTextPhotoPickerItemDuration == null) {
        break missingId;
      }

      return new ChPluginItemPhotoPickerBinding((RelativeLayout) rootView,
          chCheckboxPhotoPicker, chImagePhotoPicker, chLayoutPhotoPicker,
          chTextPhotoPickerItemDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
