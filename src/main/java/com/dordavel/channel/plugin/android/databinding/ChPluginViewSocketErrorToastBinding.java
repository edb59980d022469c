/*
 * Binds the socket error toast layout, giving typed access to its LinearLayout root and the
 * refresh ImageView. Both inflate calls end in bind, which finds the image by ID within the given
 * tree and either builds the binding or throws a NullPointerException that names the missing
 * resource.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginViewSocketErrorToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chButtonSocketErrorToastRefresh;

  private ChPluginViewSocketErrorToastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chButtonSocketErrorToastRefresh) {
    this.rootView = rootView;
    this.chButtonSocketErrorToastRefresh = chButtonSocketErrorToastRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewSocketErrorToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewSocketErrorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's root. When attachToParent
    // is true the root is added afterwards with addView on parent, which therefore must be
    // non-null.
    View root = inflater.inflate(R.layout.ch_plugin_view_socket_error_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewSocketErrorToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId:
    {
      id = R.id.ch_buttonSocketErrorToastRefresh;
      ImageView chButtonSocketErrorToastRefresh = rootView.findViewById(id);
      if (chButtonSocketErrorToastRefresh == null) {
        break missingId;
      }

      // Casting requires the tree's root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ChPluginViewSocketErrorToastBinding((LinearLayout) rootView, chButtonSocketErrorToastRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
