/*
 * Holds typed references to a country entry row: a selection icon, a flag image, and code and name
 * texts inside a ChFlexboxLayout root. The one-argument inflate delegates with no parent and no
 * attaching, while the three-argument one inflates R.layout.ch_holder_item_country_entry. Both
 * finish in bind, which either returns a fully filled binding or throws naming the first absent
 * view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;

public final class ChHolderItemCountryEntryBinding implements ViewBinding {
  @NonNull
  private final ChFlexboxLayout rootView;

  @NonNull
  public final AppCompatImageView chIconCountryEntrySelected;

  @NonNull
  public final AppCompatImageView chImageCountryEntryFlag;

  @NonNull
  public final AppCompatTextView chTextCountryEntryCode;

  @NonNull
  public final AppCompatTextView chTextCountryEntryName;

  private ChHolderItemCountryEntryBinding(@NonNull ChFlexboxLayout rootView,
      @NonNull AppCompatImageView chIconCountryEntrySelected,
      @NonNull AppCompatImageView chImageCountryEntryFlag,
      @NonNull AppCompatTextView chTextCountryEntryCode,
      @NonNull AppCompatTextView chTextCountryEntryName) {
    this.rootView = rootView;
    this.chIconCountryEntrySelected = chIconCountryEntrySelected;
    this.chImageCountryEntryFlag = chImageCountryEntryFlag;
    this.chTextCountryEntryCode = chTextCountryEntryCode;
    this.chTextCountryEntryName = chTextCountryEntryName;
  }

  @Override
  @NonNull
  public ChFlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemCountryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no layout params, and the row
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemCountryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the row root, which bind needs;
    // passing true would return the parent instead.
    View root = inflater.inflate(R.layout.ch_holder_item_country_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemCountryEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if both the flag and the name
    // are absent, only the flag's id is reported.
    missingId: {
      id = R.id.ch_iconCountryEntrySelected;
      AppCompatImageView chIconCountryEntrySelected = rootView.findViewById(id);
      if (chIconCountryEntrySelected == null) {
        break missingId;
      }

      id = R.id.ch_imageCountryEntryFlag;
      AppCompatImageView chImageCountryEntryFlag = rootView.findViewById(id);
      if (chImageCountryEntryFlag == null) {
        break missingId;
      }

      id = R.id.ch_textCountryEntryCode;
      AppCompatTextView chTextCountryEntryCode = rootView.findViewById(id);
      if (chTextCountryEntryCode == null) {
        break missingId;
      }

      id = R.id.ch_textCountryEntryName;
      AppCompatTextView chTextCountryEntryName = rootView.findViewById(id);
      if (chTextCountryEntryName == null) {
        break missingId;
      }

      // Each field is non-null at this point, and the cast needs the root to be a ChFlexboxLayout.
      return new ChHolderItemCountryEntryBinding((ChFlexboxLayout) rootView,
          chIconCountryEntrySelected, chImageCountryEntryFlag, chTextCountryEntryCode,
          chTextCountryEntryName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
