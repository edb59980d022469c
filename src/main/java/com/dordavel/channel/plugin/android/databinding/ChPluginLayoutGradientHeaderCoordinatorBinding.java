/*
 * Gives typed access to the gradient header coordinator layout, whose only bound view is its
 * FrameLayout root. With no child lookups, bind cannot fail on a missing ID; it only checks the
 * argument and casts it.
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

public final class ChPluginLayoutGradientHeaderCoordinatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chRootGradientHeaderCoordinator;

  private ChPluginLayoutGradientHeaderCoordinatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chRootGradientHeaderCoordinator) {
    this.rootView = rootView;
    this.chRootGradientHeaderCoordinator = chRootGradientHeaderCoordinator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_layout_gradient_header_coordinator, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutGradientHeaderCoordinatorBinding bind(@NonNull View rootView) {
    // Rejects a null argument with an explicit message rather than failing later on the cast
    // result.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object fills both the private root and this public field; a non-FrameLayout
    // root throws ClassCastException here.
    FrameLayout chRootGradientHeaderCoordinator = (FrameLayout) rootView;

    return new ChPluginLayoutGradientHeaderCoordinatorBinding((FrameLayout) rootView,
        chRootGradientHeaderCoordinator);
  }
}
