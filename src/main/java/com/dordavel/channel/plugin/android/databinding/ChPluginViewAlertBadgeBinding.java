/*
 * Inflates the alert-badge layout and exposes its single text child next to the root. Both inflate
 * overloads hand the view to bind, which looks up the text view by ID and throws a
 * NullPointerException naming the entry if it is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChPluginViewAlertBadgeBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final TextView chTextAlertBadge;

  private ChPluginViewAlertBadgeBinding(@NonNull ChBorderLayout rootView,
      @NonNull TextView chTextAlertBadge) {
    this.rootView = rootView;
    this.chTextAlertBadge = chTextAlertBadge;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding the root to it happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_view_alert_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_textAlertBadge;
      TextView chTextAlertBadge = rootView.findViewById(id);
      if (chTextAlertBadge == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ChBorderLayout; otherwise a ClassCastException
      // is thrown instead of the missing-ID exception.
      return new ChPluginViewAlertBadgeBinding((ChBorderLayout) rootView, chTextAlertBadge);
    }
    // Reached only through the break, and id then still holds R.id.ch_textAlertBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
