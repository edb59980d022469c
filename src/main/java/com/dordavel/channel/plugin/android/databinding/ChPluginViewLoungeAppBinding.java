/*
 * Binds a layout whose root is a ChBorderLayout holding two image views, and exposes both as final
 * fields. Both inflate paths end in bind, and bind can also take a view inflated elsewhere. bind
 * finds the two images by ID in a fixed order and throws at the first one absent, so a returned
 * binding always has both fields set.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChPluginViewLoungeAppBinding implements ViewBinding {
  /**
   * Typed as ChBorderLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final AppCompatImageView chImageLoungeAnotherAppIcon;

  @NonNull
  public final AppCompatImageView chImageLoungeAppMessengerIcon;

  private ChPluginViewLoungeAppBinding(@NonNull ChBorderLayout rootView,
      @NonNull AppCompatImageView chImageLoungeAnotherAppIcon,
      @NonNull AppCompatImageView chImageLoungeAppMessengerIcon) {
    this.rootView = rootView;
    this.chImageLoungeAnotherAppIcon = chImageLoungeAnotherAppIcon;
    this.chImageLoungeAppMessengerIcon = chImageLoungeAppMessengerIcon;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewLoungeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewLoungeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.ch_plugin_view_lounge_app, parent, false);
    // A true flag with a null parent fails on this call, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewLoungeAppBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID of the current lookup, so a break from this labeled block leaves it naming
    // the missing view for the error message.
    missingId: {
      id = R.id.ch_imageLoungeAnotherAppIcon;
      AppCompatImageView chImageLoungeAnotherAppIcon = rootView.findViewById(id);
      if (chImageLoungeAnotherAppIcon == null) {
        break missingId;
      }

      id = R.id.ch_imageLoungeAppMessengerIcon;
      AppCompatImageView chImageLoungeAppMessengerIcon = rootView.findViewById(id);
      if (chImageLoungeAppMessengerIcon == null) {
        break missingId;
      }

      // Both images were found when this line runs; the root must be a ChBorderLayout or the cast
      // throws ClassCastException.
      return new ChPluginViewLoungeAppBinding((ChBorderLayout) rootView,
          chImageLoungeAnotherAppIcon, chImageLoungeAppMessengerIcon);
    }
    // getResourceName gives the package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
