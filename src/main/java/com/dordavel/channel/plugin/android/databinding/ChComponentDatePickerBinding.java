/*
 * Binds the ch_component_date_picker layout, whose LinearLayout root holds seven required views: a
 * ChTextField, three BezierButtons, two DatePickers and a CHTextView. The inflate overloads create
 * the tree and call bind, which searches for each view by ID in a fixed order. bind throws
 * NullPointerException carrying the resource name of the first one absent; otherwise it passes all
 * seven, with the cast root, to the private constructor. Both DatePicker IDs are required, so the
 * layout must define ch_datePickerDatePicker and ch_datePickerDatePickerLegacy for binding to
 * succeed.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

import io.channel.plugin.android.view.form.ChTextField;

public final class ChComponentDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ChTextField, so the view under ch_buttonDatePickerCalendar must be of that type or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ChTextField chButtonDatePickerCalendar;

  @NonNull
  public final BezierButton chButtonDatePickerClear;

  @NonNull
  public final BezierButton chButtonDatePickerClose;

  @NonNull
  public final BezierButton chButtonDatePickerSubmit;

  @NonNull
  public final DatePicker chDatePickerDatePicker;

  @NonNull
  public final DatePicker chDatePickerDatePickerLegacy;

  @NonNull
  public final CHTextView chTextDateTimePickerTitle;

  /**
   * Three BezierButton parameters and two DatePicker parameters sit side by side, so their order
   * must stay aligned with the call in bind. A swap compiles but binds the wrong view.
   */
  private ChComponentDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ChTextField chButtonDatePickerCalendar,
      @NonNull BezierButton chButtonDatePickerClear,
      @NonNull BezierButton chButtonDatePickerClose,
      @NonNull BezierButton chButtonDatePickerSubmit, @NonNull DatePicker chDatePickerDatePicker,
      @NonNull DatePicker chDatePickerDatePickerLegacy,
      @NonNull CHTextView chTextDateTimePickerTitle) {
    this.rootView = rootView;
    this.chButtonDatePickerCalendar = chButtonDatePickerCalendar;
    this.chButtonDatePickerClear = chButtonDatePickerClear;
    this.chButtonDatePickerClose = chButtonDatePickerClose;
    this.chButtonDatePickerSubmit = chButtonDatePickerSubmit;
    this.chDatePickerDatePicker = chDatePickerDatePicker;
    this.chDatePickerDatePickerLegacy = chDatePickerDatePickerLegacy;
    this.chTextDateTimePickerTitle = chTextDateTimePickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The root is added to it with addView after
   * inflation rather than through the inflater.
   */
  @NonNull
  public static ChComponentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_component_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID before its lookup. With the first four views present and
    // ch_datePickerDatePicker absent, the fifth break leaves id at R.id.ch_datePickerDatePicker
    // for the message.
    missingId: {
      id = R.id.ch_buttonDatePickerCalendar;
      ChTextField chButtonDatePickerCalendar = rootView.findViewById(id);
      if (chButtonDatePickerCalendar == null) {
        break missingId;
      }

      id = R.id.ch_buttonDatePickerClear;
      BezierButton chButtonDatePickerClear = rootView.findViewById(id);
      if (chButtonDatePickerClear == null) {
        break missingId;
      }

      id = R.id.ch_buttonDatePickerClose;
      BezierButton chButtonDatePickerClose = rootView.findViewById(id);
      if (chButtonDatePickerClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonDatePickerSubmit;
      BezierButton chButtonDatePickerSubmit = rootView.findViewById(id);
      if (chButtonDatePickerSubmit == null) {
        break missingId;
      }

      id = R.id.ch_datePickerDatePicker;
      DatePicker chDatePickerDatePicker = rootView.findViewById(id);
      if (chDatePickerDatePicker == null) {
        break missingId;
      }

      id = R.id.ch_datePickerDatePickerLegacy;
      DatePicker chDatePickerDatePickerLegacy = rootView.findViewById(id);
      if (chDatePickerDatePickerLegacy == null) {
        break missingId;
      }

      id = R.id.ch_textDateTimePickerTitle;
      CHTextView chTextDateTimePickerTitle = rootView.findViewById(id);
      if (chTextDateTimePickerTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed.
      return new ChComponentDatePickerBinding((LinearLayout) rootView, chButtonDatePickerCalendar,
          chButtonDatePickerClear, chButtonDatePickerClose, chButtonDatePickerSubmit,
          chDatePickerDatePicker, chDatePickerDatePickerLegacy, chTextDateTimePickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
