/*
 * Holds typed references to the views of the ch_dialog_bottom_sheet_country_code layout: a close
 * button, a load wrapper, a RecyclerView of entries and a search field, all under a CardView root.
 * inflate creates the tree, and bind resolves the four children by ID in a fixed order. bind stops
 * at the first child not found and throws with its resource name. The root CardView is exposed
 * twice, through getRoot and as chLayoutDialogRoot.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.text_field.CHSearchView;

import io.channel.plugin.android.view.ChLoadWrapperLayout;

public final class ChDialogBottomSheetCountryCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BezierButton chButtonDialogCountryCodeClose;

  /**
   * This is the same CardView as the root. bind casts the root instead of looking it up, so this
   * field is never the cause of a missing-ID error.
   */
  @NonNull
  public final CardView chLayoutDialogRoot;

  @NonNull
  public final ChLoadWrapperLayout chLoadWrapperDialogCountryCode;

  @NonNull
  public final RecyclerView chRecyclerDialogCountryCodeEntries;

  @NonNull
  public final CHSearchView chSearchFieldDialogCountryCodeKeyword;

  private ChDialogBottomSheetCountryCodeBinding(@NonNull CardView rootView,
      @NonNull BezierButton chButtonDialogCountryCodeClose,
      @NonNull CardView chLayoutDialogRoot,
      @NonNull ChLoadWrapperLayout chLoadWrapperDialogCountryCode,
      @NonNull RecyclerView chRecyclerDialogCountryCodeEntries,
      @NonNull CHSearchView chSearchFieldDialogCountryCodeKeyword) {
    this.rootView = rootView;
    this.chButtonDialogCountryCodeClose = chButtonDialogCountryCodeClose;
    this.chLayoutDialogRoot = chLayoutDialogRoot;
    this.chLoadWrapperDialogCountryCode = chLoadWrapperDialogCountryCode;
    this.chRecyclerDialogCountryCodeEntries = chRecyclerDialogCountryCodeEntries;
    this.chSearchFieldDialogCountryCodeKeyword = chSearchFieldDialogCountryCodeKeyword;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomSheetCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomSheetCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. Attaching happens below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomSheetCountryCodeBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup in turn. For example, if the recycler is absent, id ends on
    // ch_recyclerDialogCountryCodeEntries and the search field is never checked.
    int id;
    missingId: {
      id = R.id.ch_buttonDialogCountryCodeClose;
      BezierButton chButtonDialogCountryCodeClose = rootView.findViewById(id);
      if (chButtonDialogCountryCodeClose == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a CardView fails with
      // ClassCastException even when children are also missing.
      CardView chLayoutDialogRoot = (CardView) rootView;

      id = R.id.ch_loadWrapperDialogCountryCode;
      ChLoadWrapperLayout chLoadWrapperDialogCountryCode = rootView.findViewById(id);
      if (chLoadWrapperDialogCountryCode == null) {
        break missingId;
      }

      id = R.id.ch_recyclerDialogCountryCodeEntries;
      RecyclerView chRecyclerDialogCountryCodeEntries = rootView.findViewById(id);
      if (chRecyclerDialogCountryCodeEntries == null) {
        break missingId;
      }

      id = R.id.ch_searchFieldDialogCountryCodeKeyword;
      CHSearchView chSearchFieldDialogCountryCodeKeyword = rootView.findViewById(id);
      if (chSearchFieldDialogCountryCodeKeyword == null) {
        break missingId;
      }

      return new ChDialogBottomSheetCountryCodeBinding((CardView) rootView,
          chButtonDialogCountryCodeClose, chLayoutDialogRoot, chLoadWrapperDialogCountryCode,
          chRecyclerDialogCountryCodeEntries, chSearchFieldDialogCountryCodeKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
