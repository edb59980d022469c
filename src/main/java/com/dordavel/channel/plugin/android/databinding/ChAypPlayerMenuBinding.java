/*
 * Binds the ch_ayp_player_menu layout, whose LinearLayout root also serves as the menu root and
 * holds a required RecyclerView, ch_recycler_view. bind takes the root and looks up the list, then
 * either builds the binding or throws NullPointerException naming the absent ID. The inflate
 * overloads create the layout first and then call bind.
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

public final class ChAypPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout chMenuRoot;

  @NonNull
  public final RecyclerView chRecyclerView;

  private ChAypPlayerMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chMenuRoot,
      @NonNull RecyclerView chRecyclerView) {
    this.rootView = rootView;
    this.chMenuRoot = chMenuRoot;
    this.chRecyclerView = chRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChAypPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChAypPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_ayp_player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChAypPlayerMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    LinearLayout chMenuRoot = (LinearLayout) rootView;

    // The root was cast before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any ID is checked. The other bindings here instead cast last.
    int id;
    missingId: {
      id = R.id.ch_recycler_view;
      RecyclerView chRecyclerView = rootView.findViewById(id);
      if (chRecyclerView == null) {
        break missingId;
      }

      return new ChAypPlayerMenuBinding((LinearLayout) rootView, chMenuRoot, chRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
