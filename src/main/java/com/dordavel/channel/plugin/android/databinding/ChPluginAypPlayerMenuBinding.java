/*
 * Wraps the player menu layout, a LinearLayout holding one RecyclerView, and exposes that list for
 * callers to configure. Inflation goes through bind, which resolves the list by id or throws
 * naming the missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginAypPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chRecyclerViewAypPlayerMenu;

  private ChPluginAypPlayerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chRecyclerViewAypPlayerMenu) {
    this.rootView = rootView;
    this.chRecyclerViewAypPlayerMenu = chRecyclerViewAypPlayerMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the root's layout attributes without adding the
    // root. The addView below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ch_plugin_ayp_player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginAypPlayerMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before the lookup keeps the failing id available to the throw after the block.
      id = R.id.ch_recyclerViewAypPlayerMenu;
      RecyclerView chRecyclerViewAypPlayerMenu = rootView.findViewById(id);
      if (chRecyclerViewAypPlayerMenu == null) {
        break missingId;
      }

      // ClassCastException results if the root passed to bind is not a LinearLayout.
      return new ChPluginAypPlayerMenuBinding((LinearLayout) rootView, chRecyclerViewAypPlayerMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
