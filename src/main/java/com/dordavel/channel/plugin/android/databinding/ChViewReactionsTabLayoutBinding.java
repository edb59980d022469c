/*
 * Binds R.layout.ch_view_reactions_tab_layout, whose root must be a LinearLayout, to its single
 * TabLayout. inflate delegates to bind, which returns a binding when the tab id is found and
 * throws NullPointerException naming it when it is not.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dordavel.channel.plugin.android.R;

public final class ChViewReactionsTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout chTabReactions;

  /**
   * Private; bind constructs it only once the TabLayout lookup is non-null.
   */
  private ChViewReactionsTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout chTabReactions) {
    this.rootView = rootView;
    this.chTabReactions = chTabReactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewReactionsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewReactionsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root, not the parent, which is what bind expects to
    // search.
    View root = inflater.inflate(R.layout.ch_view_reactions_tab_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewReactionsTabLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With only one lookup, id is always ch_tabReactions when the break runs.
    missingId: {
      id = R.id.ch_tabReactions;
      TabLayout chTabReactions = rootView.findViewById(id);
      if (chTabReactions == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ChViewReactionsTabLayoutBinding((LinearLayout) rootView, chTabReactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
