/*
 * Gives typed access to the views of the ch_component_date_time_picker layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up eleven
 * required child views by id, throws on the first one it cannot find, and otherwise hands them all
 * with the root to the private constructor. Because bind is the only caller of the constructor,
 * every public field is set once and is non-null for the life of the binding. The root must be a
 * LinearLayout, since bind casts it without checking.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

import io.channel.plugin.android.view.form.ChTextField;

public final class ChComponentDateTimePickerBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChTextField chButtonDateTimePickerCalendar;

  @NonNull
  public final BezierButton chButtonDateTimePickerClear;

  @NonNull
  public final BezierButton chButtonDateTimePickerClose;

  @NonNull
  public final BezierButton chButtonDateTimePickerSubmit;

  @NonNull
  public final ChTextField chButtonDateTimePickerTime;

  @NonNull
  public final DatePicker chDatePickerDateTimePicker;

  /**
   * The layout has to define this id as well as ch_datePickerDateTimePicker, because bind fails if
   * either one is absent.
   */
  @NonNull
  public final DatePicker chDatePickerDateTimePickerLegacy;

  @NonNull
  public final FrameLayout chLayoutDateTimePicker;

  @NonNull
  public final CHTextView chTextDateTimePickerTitle;

  @NonNull
  public final TimePicker chTimePickerDateTimePicker;

  @NonNull
  public final TimePicker chTimePickerDateTimePickerLegacy;

  /**
   * Private so that only bind can create an instance, which is what guarantees that none of the
   * arguments is null.
   */
  private ChComponentDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ChTextField chButtonDateTimePickerCalendar,
      @NonNull BezierButton chButtonDateTimePickerClear,
      @NonNull BezierButton chButtonDateTimePickerClose,
      @NonNull BezierButton chButtonDateTimePickerSubmit,
      @NonNull ChTextField chButtonDateTimePickerTime, @NonNull DatePicker chDatePickerDateTimePicker,
      @NonNull DatePicker chDatePickerDateTimePickerLegacy,
      @NonNull FrameLayout chLayoutDateTimePicker, @NonNull CHTextView chTextDateTimePickerTitle,
      @NonNull TimePicker chTimePickerDateTimePicker,
      @NonNull TimePicker chTimePickerDateTimePickerLegacy) {
    this.rootView = rootView;
    this.chButtonDateTimePickerCalendar = chButtonDateTimePickerCalendar;
    this.chButtonDateTimePickerClear = chButtonDateTimePickerClear;
    this.chButtonDateTimePickerClose = chButtonDateTimePickerClose;
    this.chButtonDateTimePickerSubmit = chButtonDateTimePickerSubmit;
    this.chButtonDateTimePickerTime = chButtonDateTimePickerTime;
    this.chDatePickerDateTimePicker = chDatePickerDateTimePicker;
    this.chDatePickerDateTimePickerLegacy = chDatePickerDateTimePickerLegacy;
    this.chLayoutDateTimePicker = chLayoutDateTimePicker;
    this.chTextDateTimePickerTitle = chTextDateTimePickerTitle;
    this.chTimePickerDateTimePicker = chTimePickerDateTimePicker;
    this.chTimePickerDateTimePickerLegacy = chTimePickerDateTimePickerLegacy;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes from the XML get no
   * LayoutParams here; the caller supplies them when it adds the view somewhere.
   */
  @NonNull
  public static ChComponentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so inflate returns the layout's own root rather
    // than the parent. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.ch_component_date_time_picker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's root view. findViewById searches that view and all of its descendants, so
   * a view nested at any depth is found.
   */
  @NonNull
  public static ChComponentDateTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is declared outside the labeled block so that it still holds the failing id after break.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first in the
      // sequence is reported. For example, if the calendar field is found but
      // ch_buttonDateTimePickerClear is absent, the break leaves id set to
      // R.id.ch_buttonDateTimePickerClear.
      id = R.id.ch_buttonDateTimePickerCalendar;
      ChTextField chButtonDateTimePickerCalendar = rootView.findViewById(id);
      if (chButtonDateTimePickerCalendar == null) {
        break missingId;
      }

      id = R.id.ch_buttonDateTimePickerClear;
      BezierButton chButtonDateTimePickerClear = rootView.findViewById(id);
      if (chButtonDateTimePickerClear == null) {
        break missingId;
      }

      id = R.id.ch_buttonDateTimePickerClose;
      BezierButton chButtonDateTimePickerClose = rootView.findViewById(id);
      if (chButtonDateTimePickerClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonDateTimePickerSubmit;
      BezierButton chButtonDateTimePickerSubmit = rootView.findViewById(id);
      if (chButtonDateTimePickerSubmit == null) {
        break missingId;
      }

      id = R.id.ch_buttonDateTimePickerTime;
      ChTextField chButtonDateTimePickerTime = rootView.findViewById(id);
      if (chButtonDateTimePickerTime == null) {
        break missingId;
      }

      id = R.id.ch_datePickerDateTimePicker;
      DatePicker chDatePickerDateTimePicker = rootView.findViewById(id);
      if (chDatePickerDateTimePicker == null) {
        break missingId;
      }

      id = R.id.ch_datePickerDateTimePickerLegacy;
      DatePicker chDatePickerDateTimePickerLegacy = rootView.findViewById(id);
      if (chDatePickerDateTimePickerLegacy == null) {
        break missingId;
      }

      id = R.id.ch_layoutDateTimePicker;
      FrameLayout chLayoutDateTimePicker = rootView.findViewById(id);
      if (chLayoutDateTimePicker == null) {
        break missingId;
      }

      id = R.id.ch_textDateTimePickerTitle;
      CHTextView chTextDateTimePickerTitle = rootView.findViewById(id);
      if (chTextDateTimePickerTitle == null) {
        break missingId;
      }

      id = R.id.ch_timePickerDateTimePicker;
      TimePicker chTimePickerDateTimePicker = rootView.findViewById(id);
      if (chTimePickerDateTimePicker == null) {
        break missingId;
      }

      id = R.id.ch_timePickerDateTimePickerLegacy;
      TimePicker chTimePickerDateTimePickerLegacy = rootView.findViewById(id);
      if (chTimePickerDateTimePickerLegacy == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ChComponentDateTimePickerBinding((LinearLayout) rootView,
          chButtonDateTimePickerCalendar, chButtonDateTimePickerClear, chButtonDateTimePickerClose,
          chButtonDateTimePickerSubmit, chButtonDateTimePickerTime, chDatePickerDateTimePicker,
          chDatePickerDateTimePickerLegacy, chLayoutDateTimePicker, chTextDateTimePickerTitle,
          chTimePickerDateTimePicker, chTimePickerDateTimePickerLegacy);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding is never handed out with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
