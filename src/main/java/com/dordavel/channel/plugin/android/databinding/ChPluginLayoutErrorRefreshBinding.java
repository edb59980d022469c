/*
 * Gives typed access to the error refresh layout: a LinearLayout root with one RefreshButton found
 * by ID. inflate passes its root to bind, which fails with the button's resource name if it is
 * absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.button.RefreshButton;

public final class ChPluginLayoutErrorRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshButton chButtonErrorRefresh;

  private ChPluginLayoutErrorRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshButton chButtonErrorRefresh) {
    this.rootView = rootView;
    this.chButtonErrorRefresh = chButtonErrorRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutErrorRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutErrorRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_layout_error_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutErrorRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_buttonErrorRefresh;
      // This is the only lookup, so any failure reported below names this button.
      RefreshButton chButtonErrorRefresh = rootView.findViewById(id);
      if (chButtonErrorRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ChPluginLayoutErrorRefreshBinding((LinearLayout) rootView, chButtonErrorRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
