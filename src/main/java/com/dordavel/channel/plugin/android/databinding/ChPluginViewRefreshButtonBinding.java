/*
 * Wraps the one-view ch_plugin_view_refresh_button layout. Its root is the card exposed as
 * chCardRefreshButton, so both fields refer to the same CardView. inflate passes the new root to
 * bind, which does no ID lookup.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginViewRefreshButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView chCardRefreshButton;

  private ChPluginViewRefreshButtonBinding(@NonNull CardView rootView,
      @NonNull CardView chCardRefreshButton) {
    this.rootView = rootView;
    this.chCardRefreshButton = chCardRefreshButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewRefreshButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewRefreshButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_view_refresh_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewRefreshButtonBinding bind(@NonNull View rootView) {
    // Explicit check, because the casts below accept null and would otherwise build a binding
    // holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card is the root itself rather than a child found by ID, so a root that is not a
    // CardView throws ClassCastException here.
    CardView chCardRefreshButton = (CardView) rootView;

    return new ChPluginViewRefreshButtonBinding((CardView) rootView, chCardRefreshButton);
  }
}
