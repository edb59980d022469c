/*
 * Binds a layout whose root is a MaskableFrameLayout holding one plain View, and exposes them as
 * final fields. Both inflate paths end in bind, which takes the root itself as one field and looks
 * up the other by ID.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.MaskableFrameLayout;

public final class ChPluginViewMaskImageButtonBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final MaskableFrameLayout chLayoutMaskImageButtonMask;

  @NonNull
  public final View chViewMaskImageButtonColor;

  private ChPluginViewMaskImageButtonBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull MaskableFrameLayout chLayoutMaskImageButtonMask,
      @NonNull View chViewMaskImageButtonColor) {
    this.rootView = rootView;
    this.chLayoutMaskImageButtonMask = chLayoutMaskImageButtonMask;
    this.chViewMaskImageButtonColor = chViewMaskImageButtonColor;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.ch_plugin_view_mask_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This needs no lookup, since the root is itself this layout; the cast throws
      // ClassCastException if the root is another type.
      MaskableFrameLayout chLayoutMaskImageButtonMask = (MaskableFrameLayout) rootView;

      // This is the only lookup that can fail, so id is set just once.
      id = R.id.ch_viewMaskImageButtonColor;
      View chViewMaskImageButtonColor = rootView.findViewById(id);
      if (chViewMaskImageButtonColor == null) {
        break missingId;
      }

      // Two of the constructor's arguments are the same root view, so getRoot and
      // chLayoutMaskImageButtonMask return one object.
      return new ChPluginViewMaskImageButtonBinding((MaskableFrameLayout) rootView,
          chLayoutMaskImageButtonMask, chViewMaskImageButtonColor);
    }
    // The thrown message names the color view's resource when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
