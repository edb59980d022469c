/*
 * Binds a layout whose FrameLayout root holds an AvatarLayout, and exposes it as a final field.
 * Both inflate paths end in bind, which finds that one child by ID or throws.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

public final class ChPluginViewNewMessageAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarLayout chLayoutAvatarPreview;

  private ChPluginViewNewMessageAlertBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarLayout chLayoutAvatarPreview) {
    this.rootView = rootView;
    this.chLayoutAvatarPreview = chLayoutAvatarPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewNewMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent from which to take layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewNewMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, and only when the caller asks and passes a non-null
    // parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_new_message_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewNewMessageAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here always leaves id naming this avatar view.
      id = R.id.ch_layoutAvatarPreview;
      AvatarLayout chLayoutAvatarPreview = rootView.findViewById(id);
      if (chLayoutAvatarPreview == null) {
        break missingId;
      }

      // This line runs only when the avatar view was found. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ChPluginViewNewMessageAlertBinding((FrameLayout) rootView, chLayoutAvatarPreview);
    }
    // The numeric ID is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
