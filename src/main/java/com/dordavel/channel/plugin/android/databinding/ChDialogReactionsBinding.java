/*
 * Binds the reactions dialog layout, rooted in a LinearLayout, to typed fields for its progress
 * indicator, reactions list and tab strip. Either inflate overload inflates the layout and hands
 * the tree to bind. bind looks up each child by id in a fixed order and only then constructs the
 * holder. The first child not found stops the lookups and is reported by resource name in a
 * NullPointerException, so a partly bound holder is never returned.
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
import com.dordavel.channel.plugin.android.activity.chat.view.reactions.ReactionsTabLayout;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

public final class ChDialogReactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressView chProgressReactions;

  @NonNull
  public final RecyclerView chRecyclerViewReactions;

  @NonNull
  public final ReactionsTabLayout chViewReactionsTab;

  private ChDialogReactionsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView chProgressReactions,
      @NonNull RecyclerView chRecyclerViewReactions,
      @NonNull ReactionsTabLayout chViewReactionsTab) {
    this.rootView = rootView;
    this.chProgressReactions = chProgressReactions;
    this.chRecyclerViewReactions = chRecyclerViewReactions;
    this.chViewReactionsTab = chViewReactionsTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout parameters. Attaching happens on the
    // next lines, so bind runs on the same tree either way. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ch_dialog_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogReactionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both the progress
      // and the tab views absent, ch_progressReactions is named.
      CircularProgressView chProgressReactions = rootView.findViewById(R.id.ch_progressReactions);
      if (chProgressReactions == null) {
        id = R.id.ch_progressReactions;
        break missingId;
      }

      RecyclerView chRecyclerViewReactions = rootView.findViewById(R.id.ch_recyclerViewReactions);
      if (chRecyclerViewReactions == null) {
        id = R.id.ch_recyclerViewReactions;
        break missingId;
      }

      ReactionsTabLayout chViewReactionsTab = rootView.findViewById(R.id.ch_viewReactionsTab);
      if (chViewReactionsTab == null) {
        id = R.id.ch_viewReactionsTab;
        break missingId;
      }

      // Only reached when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ChDialogReactionsBinding((LinearLayout) rootView, chProgressReactions,
          chRecyclerViewReactions, chViewReactionsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
