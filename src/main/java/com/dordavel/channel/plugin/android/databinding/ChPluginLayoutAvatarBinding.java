/*
 * Gives typed access to the avatar layout, whose root is a ChBorderLayout that holds one
 * ImageView. bind finds the image by ID and casts the root, which fills both the private root and
 * the public layout field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChPluginLayoutAvatarBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final ImageView chImageAvatar;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ChBorderLayout chRootAvatarLayout;

  private ChPluginLayoutAvatarBinding(@NonNull ChBorderLayout rootView,
      @NonNull ImageView chImageAvatar, @NonNull ChBorderLayout chRootAvatarLayout) {
    this.rootView = rootView;
    this.chImageAvatar = chImageAvatar;
    this.chRootAvatarLayout = chRootAvatarLayout;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_layout_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is the only child looked up; if it is absent, id names it in the exception
      // below.
      id = R.id.ch_imageAvatar;
      ImageView chImageAvatar = rootView.findViewById(id);
      if (chImageAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ChBorderLayout.
      ChBorderLayout chRootAvatarLayout = (ChBorderLayout) rootView;

      return new ChPluginLayoutAvatarBinding((ChBorderLayout) rootView, chImageAvatar,
          chRootAvatarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
