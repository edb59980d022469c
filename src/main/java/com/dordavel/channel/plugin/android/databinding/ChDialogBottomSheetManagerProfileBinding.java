/*
 * Maps the ch_dialog_bottom_sheet_manager_profile layout onto nine typed fields under a
 * LinearLayout root. They are an avatar, a close button, email and phone CardViews, the button
 * row, and description, email, name and phone text views. Callers either inflate the layout,
 * optionally adding it to a parent, or bind an existing tree; both paths end in bind. bind looks
 * up each child by ID in a fixed order and creates the instance only when all nine are found.
 * Otherwise it throws NullPointerException naming the first missing ID, so no field is ever null
 * once an instance exists.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

public final class ChDialogBottomSheetManagerProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarManagerProfileBottomSheet;

  @NonNull
  public final BezierButton chButtonManagerProfileBottomSheetClose;

  @NonNull
  public final CardView chButtonManagerProfileBottomSheetEmail;

  @NonNull
  public final CardView chButtonManagerProfileBottomSheetPhone;

  @NonNull
  public final LinearLayout chLayoutManagerProfileBottomSheetButton;

  @NonNull
  public final AppCompatTextView chTextManagerProfileBottomSheetDescription;

  @NonNull
  public final AppCompatTextView chTextManagerProfileBottomSheetEmail;

  @NonNull
  public final AppCompatTextView chTextManagerProfileBottomSheetName;

  @NonNull
  public final AppCompatTextView chTextManagerProfileBottomSheetPhone;

  private ChDialogBottomSheetManagerProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarLayout chAvatarManagerProfileBottomSheet,
      @NonNull BezierButton chButtonManagerProfileBottomSheetClose,
      @NonNull CardView chButtonManagerProfileBottomSheetEmail,
      @NonNull CardView chButtonManagerProfileBottomSheetPhone,
      @NonNull LinearLayout chLayoutManagerProfileBottomSheetButton,
      @NonNull AppCompatTextView chTextManagerProfileBottomSheetDescription,
      @NonNull AppCompatTextView chTextManagerProfileBottomSheetEmail,
      @NonNull AppCompatTextView chTextManagerProfileBottomSheetName,
      @NonNull AppCompatTextView chTextManagerProfileBottomSheetPhone) {
    this.rootView = rootView;
    this.chAvatarManagerProfileBottomSheet = chAvatarManagerProfileBottomSheet;
    this.chButtonManagerProfileBottomSheetClose = chButtonManagerProfileBottomSheetClose;
    this.chButtonManagerProfileBottomSheetEmail = chButtonManagerProfileBottomSheetEmail;
    this.chButtonManagerProfileBottomSheetPhone = chButtonManagerProfileBottomSheetPhone;
    this.chLayoutManagerProfileBottomSheetButton = chLayoutManagerProfileBottomSheetButton;
    this.chTextManagerProfileBottomSheetDescription = chTextManagerProfileBottomSheetDescription;
    this.chTextManagerProfileBottomSheetEmail = chTextManagerProfileBottomSheetEmail;
    this.chTextManagerProfileBottomSheetName = chTextManagerProfileBottomSheetName;
    this.chTextManagerProfileBottomSheetPhone = chTextManagerProfileBottomSheetPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed at construction; the nine children are reached through
    // the public fields instead.
    return rootView;
  }

  @NonNull
  public static ChDialogBottomSheetManagerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomSheetManagerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout's own root. The add below
    // attaches it instead, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_manager_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomSheetManagerProfileBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the exception below reports the first failure. For
    // example, if only the phone text is absent, eight lookups succeed and id ends on
    // ch_textManagerProfileBottomSheetPhone.
    int id;
    missingId: {
      // findViewById searches the whole subtree of rootView, so each child may sit at any depth.
      // An ID used twice resolves to whichever match the search reaches first.
      id = R.id.ch_avatarManagerProfileBottomSheet;
      AvatarLayout chAvatarManagerProfileBottomSheet = rootView.findViewById(id);
      if (chAvatarManagerProfileBottomSheet == null) {
        break missingId;
      }

      id = R.id.ch_buttonManagerProfileBottomSheetClose;
      BezierButton chButtonManagerProfileBottomSheetClose = rootView.findViewById(id);
      if (chButtonManagerProfileBottomSheetClose == null) {
        break missingId;
      }

      // The email and phone cards are each required, so a tree lacking either one stops binding at
      // that card's ID.
      id = R.id.ch_buttonManagerProfileBottomSheetEmail;
      CardView chButtonManagerProfileBottomSheetEmail = rootView.findViewById(id);
      if (chButtonManagerProfileBottomSheetEmail == null) {
        break missingId;
      }

      id = R.id.ch_buttonManagerProfileBottomSheetPhone;
      CardView chButtonManagerProfileBottomSheetPhone = rootView.findViewById(id);
      if (chButtonManagerProfileBottomSheetPhone == null) {
        break missingId;
      }

      id = R.id.ch_layoutManagerProfileBottomSheetButton;
      LinearLayout chLayoutManagerProfileBottomSheetButton = rootView.findViewById(id);
      if (chLayoutManagerProfileBottomSheetButton == null) {
        break missingId;
      }

      id = R.id.ch_textManagerProfileBottomSheetDescription;
      AppCompatTextView chTextManagerProfileBottomSheetDescription = rootView.findViewById(id);
      if (chTextManagerProfileBottomSheetDescription == null) {
        break missingId;
      }

      id = R.id.ch_textManagerProfileBottomSheetEmail;
      AppCompatTextView chTextManagerProfileBottomSheetEmail = rootView.findViewById(id);
      if (chTextManagerProfileBottomSheetEmail == null) {
        break missingId;
      }

      id = R.id.ch_textManagerProfileBottomSheetName;
      AppCompatTextView chTextManagerProfileBottomSheetName = rootView.findViewById(id);
      if (chTextManagerProfileBottomSheetName == null) {
        break missingId;
      }

      id = R.id.ch_textManagerProfileBottomSheetPhone;
      AppCompatTextView chTextManagerProfileBottomSheetPhone = rootView.findViewById(id);
      if (chTextManagerProfileBottomSheetPhone == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ChDialogBottomSheetManagerProfileBinding((LinearLayout) rootView,
          chAvatarManagerProfileBottomSheet, chButtonManagerProfileBottomSheetClose,
          chButtonManagerProfileBottomSheetEmail, chButtonManagerProfileBottomSheetPhone,
          chLayoutManagerProfileBottomSheetButton, chTextManagerProfileBottomSheetDescription,
          chTextManagerProfileBottomSheetEmail, chTextManagerProfileBottomSheetName,
          chTextManagerProfileBottomSheetPhone);
    }
    // Converts the numeric ID into its full resource name for the message. This runs only when
    // some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
