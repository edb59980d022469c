/*
 * Binds the bottom-sheet form holder layout, a LinearLayout root with an image and a text view, to
 * typed fields. inflate creates the view tree and passes it to bind. bind looks up the image first
 * and the text second, and stops at the first missing one with a NullPointerException naming it.
 * When both are found, bind builds the holder, whose final fields keep those views for callers to
 * fill.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChHolderBottomSheetFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageHolderBottomSheetForm;

  @NonNull
  public final AppCompatTextView chTextHolderBottomSheetForm;

  private ChHolderBottomSheetFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageHolderBottomSheetForm,
      @NonNull AppCompatTextView chTextHolderBottomSheetForm) {
    this.rootView = rootView;
    this.chImageHolderBottomSheetForm = chImageHolderBottomSheetForm;
    this.chTextHolderBottomSheetForm = chTextHolderBottomSheetForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderBottomSheetFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderBottomSheetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation. Attaching is done
    // separately below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_holder_bottom_sheet_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderBottomSheetFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked before the text view, so if both are missing the error names
      // ch_imageHolderBottomSheetForm.
      AppCompatImageView chImageHolderBottomSheetForm = rootView.findViewById(R.id.ch_imageHolderBottomSheetForm);
      if (chImageHolderBottomSheetForm == null) {
        id = R.id.ch_imageHolderBottomSheetForm;
        break missingId;
      }

      AppCompatTextView chTextHolderBottomSheetForm = rootView.findViewById(R.id.ch_textHolderBottomSheetForm);
      if (chTextHolderBottomSheetForm == null) {
        id = R.id.ch_textHolderBottomSheetForm;
        break missingId;
      }

      // Reached only after both lookups succeed; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ChHolderBottomSheetFormBinding((LinearLayout) rootView,
          chImageHolderBottomSheetForm, chTextHolderBottomSheetForm);
    }
    // Turns the integer id recorded before the break into its full resource name, so the message
    // identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
