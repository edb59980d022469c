/*
 * Wraps the language entry row, a ConstraintLayout with a check icon and name and localized-name
 * texts, in typed final fields. Both inflate overloads inflate
 * R.layout.ch_holder_item_language_entry without attaching through the inflater and pass the root
 * to bind. bind resolves the three views in order and refuses to construct a binding if any is
 * absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChHolderItemLanguageEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chIconHolderItemLanguageEntryCheck;

  @NonNull
  public final TextView chTextHolderItemLanguageEntryLocalizedName;

  @NonNull
  public final TextView chTextHolderItemLanguageEntryName;

  /**
   * Takes every view already resolved, and is private so no instance can hold a null field.
   */
  private ChHolderItemLanguageEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chIconHolderItemLanguageEntryCheck,
      @NonNull TextView chTextHolderItemLanguageEntryLocalizedName,
      @NonNull TextView chTextHolderItemLanguageEntryName) {
    this.rootView = rootView;
    this.chIconHolderItemLanguageEntryCheck = chIconHolderItemLanguageEntryCheck;
    this.chTextHolderItemLanguageEntryLocalizedName = chTextHolderItemLanguageEntryLocalizedName;
    this.chTextHolderItemLanguageEntryName = chTextHolderItemLanguageEntryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemLanguageEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemLanguageEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, is used here only to build the root's layout params; adding the
    // root to it is left to the check below.
    View root = inflater.inflate(R.layout.ch_holder_item_language_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemLanguageEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, not after, so at the break it still matches the failed
    // lookup. For example, a missing localized-name text leaves id at
    // R.id.ch_textHolderItemLanguageEntryLocalizedName.
    missingId: {
      id = R.id.ch_iconHolderItemLanguageEntryCheck;
      AppCompatImageView chIconHolderItemLanguageEntryCheck = rootView.findViewById(id);
      if (chIconHolderItemLanguageEntryCheck == null) {
        break missingId;
      }

      id = R.id.ch_textHolderItemLanguageEntryLocalizedName;
      TextView chTextHolderItemLanguageEntryLocalizedName = rootView.findViewById(id);
      if (chTextHolderItemLanguageEntryLocalizedName == null) {
        break missingId;
      }

      id = R.id.ch_textHolderItemLanguageEntryName;
      TextView chTextHolderItemLanguageEntryName = rootView.findViewById(id);
      if (chTextHolderItemLanguageEntryName == null) {
        break missingId;
      }

      return new ChHolderItemLanguageEntryBinding((ConstraintLayout) rootView,
          chIconHolderItemLanguageEntryCheck, chTextHolderItemLanguageEntryLocalizedName,
          chTextHolderItemLanguageEntryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying its resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
