/*
 * Collects the date-time dialog layout's LinearLayout root with its DatePicker and TimePicker
 * children. The layout is inflated through inflate or an existing root is wrapped through bind.
 * bind checks the date picker and then the time picker, and fails on the first one missing.
 * Holding both pickers together lets dialog code read both date and time from one instance.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewDatetimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker chDatepickerDateTimeDialog;

  @NonNull
  public final TimePicker chTimepickerDateTimeDialog;

  /**
   * Private constructor; bind is the only caller and has null-checked both pickers beforehand.
   */
  private ChViewDatetimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker chDatepickerDateTimeDialog,
      @NonNull TimePicker chTimepickerDateTimeDialog) {
    this.rootView = rootView;
    this.chDatepickerDateTimeDialog = chDatepickerDateTimeDialog;
    this.chTimepickerDateTimeDialog = chTimepickerDateTimeDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached dialog body; with a null parent the root's XML layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so the inflater returns this layout's root
    // rather than the parent. The manual addView below then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ch_view_datetime_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewDatetimeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ch_datepickerDateTimeDialog;
      // If the id matches a view that is not a DatePicker, the assignment throws
      // ClassCastException, not the missing-view error.
      DatePicker chDatepickerDateTimeDialog = rootView.findViewById(id);
      if (chDatepickerDateTimeDialog == null) {
        break missingId;
      }

      id = R.id.ch_timepickerDateTimeDialog;
      // Checked second, so a layout missing both pickers reports only the date picker's id.
      TimePicker chTimepickerDateTimeDialog = rootView.findViewById(id);
      if (chTimepickerDateTimeDialog == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout for the cast to succeed.
      return new ChViewDatetimeDialogBinding((LinearLayout) rootView, chDatepickerDateTimeDialog,
          chTimepickerDateTimeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
