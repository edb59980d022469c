/*
 * Gives typed access to the ch_component_select_form_bottom_sheet layout: a LinearLayout root
 * holding two BezierButton views, a RecyclerView and a CHTextView title. The inflate overloads
 * build the layout and pass its root to bind. bind finds the four children by id, throws an
 * exception naming the first one it cannot find, and otherwise constructs the binding. Every
 * public field is therefore final and non-null.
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
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

public final class ChComponentSelectFormBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezierButton chButtonSelectFormBottomSheetClose;

  @NonNull
  public final BezierButton chButtonSelectFormBottomSheetSubmit;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView chRecyclerSelectFormBottomSheet;

  @NonNull
  public final CHTextView chTextSelectFormBottomSheetTitle;

  /**
   * Callers cannot build a binding directly; bind is the only caller, and only after all four
   * lookups pass.
   */
  private ChComponentSelectFormBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull BezierButton chButtonSelectFormBottomSheetClose,
      @NonNull BezierButton chButtonSelectFormBottomSheetSubmit,
      @NonNull RecyclerView chRecyclerSelectFormBottomSheet,
      @NonNull CHTextView chTextSelectFormBottomSheetTitle) {
    this.rootView = rootView;
    this.chButtonSelectFormBottomSheetClose = chButtonSelectFormBottomSheetClose;
    this.chButtonSelectFormBottomSheetSubmit = chButtonSelectFormBottomSheetSubmit;
    this.chRecyclerSelectFormBottomSheet = chRecyclerSelectFormBottomSheet;
    this.chTextSelectFormBottomSheetTitle = chTextSelectFormBottomSheetTitle;
  }

  /**
   * Narrows the interface's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentSelectFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so XML layout_ attributes on the root give no LayoutParams
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentSelectFormBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from inflate, so root is the layout's own root, which is what
    // bind needs. A given parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.ch_component_select_form_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentSelectFormBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if ch_recyclerSelectFormBottomSheet is absent, both buttons pass, the break
    // leaves id at R.id.ch_recyclerSelectFormBottomSheet, and the title lookup is skipped.
    missingId: {
      id = R.id.ch_buttonSelectFormBottomSheetClose;
      BezierButton chButtonSelectFormBottomSheetClose = rootView.findViewById(id);
      if (chButtonSelectFormBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonSelectFormBottomSheetSubmit;
      BezierButton chButtonSelectFormBottomSheetSubmit = rootView.findViewById(id);
      if (chButtonSelectFormBottomSheetSubmit == null) {
        break missingId;
      }

      id = R.id.ch_recyclerSelectFormBottomSheet;
      RecyclerView chRecyclerSelectFormBottomSheet = rootView.findViewById(id);
      if (chRecyclerSelectFormBottomSheet == null) {
        break missingId;
      }

      id = R.id.ch_textSelectFormBottomSheetTitle;
      CHTextView chTextSelectFormBottomSheetTitle = rootView.findViewById(id);
      if (chTextSelectFormBottomSheetTitle == null) {
        break missingId;
      }

      return new ChComponentSelectFormBottomSheetBinding((LinearLayout) rootView,
          chButtonSelectFormBottomSheetClose, chButtonSelectFormBottomSheetSubmit,
          chRecyclerSelectFormBottomSheet, chTextSelectFormBottomSheetTitle);
    }
    // Gives the resource name in package:type/entry form, so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
