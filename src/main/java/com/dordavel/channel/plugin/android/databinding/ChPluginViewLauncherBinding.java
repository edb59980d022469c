/*
 * Binds a layout whose FrameLayout root holds a ChannelButton and a text view, and stores both as
 * final fields. Both inflate paths end in bind, which resolves the two children in order and
 * throws if either is missing.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.channel_button.ChannelButton;

public final class ChPluginViewLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChannelButton chFabLauncher;

  @NonNull
  public final AppCompatTextView chTextLauncherBadge;

  private ChPluginViewLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull ChannelButton chFabLauncher, @NonNull AppCompatTextView chTextLauncherBadge) {
    this.rootView = rootView;
    this.chFabLauncher = chFabLauncher;
    this.chTextLauncherBadge = chTextLauncherBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; addView below does it only on request, and
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewLauncherBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left on the view that was not found, and
    // the exception is raised after the block.
    missingId: {
      id = R.id.ch_fabLauncher;
      ChannelButton chFabLauncher = rootView.findViewById(id);
      if (chFabLauncher == null) {
        break missingId;
      }

      id = R.id.ch_textLauncherBadge;
      AppCompatTextView chTextLauncherBadge = rootView.findViewById(id);
      if (chTextLauncherBadge == null) {
        break missingId;
      }

      // This line runs only when both lookups succeeded. It throws ClassCastException if the root
      // is not a FrameLayout.
      return new ChPluginViewLauncherBinding((FrameLayout) rootView, chFabLauncher,
          chTextLauncherBadge);
    }
    // The message carries the resource name of the first missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
