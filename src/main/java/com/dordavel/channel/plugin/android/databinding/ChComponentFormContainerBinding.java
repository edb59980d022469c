/*
 * Gives typed access to the views of the ch_component_form_container layout, whose root is a
 * ChBorderLayout. The inflate overloads build that layout and feed its root to bind. bind finds
 * six required children by id, stops with an exception at the first missing one, and otherwise
 * passes them with the root to the private constructor. All fields are final and non-null once a
 * binding exists.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;

public final class ChComponentFormContainerBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  /**
   * Typed as AppCompatTextView, so only text-view methods are available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView chButtonFormContainerFollowUpRetry;

  @NonNull
  public final BezierButton chButtonFormContainerSubmit;

  @NonNull
  public final ChFlexboxLayout chLayoutFormContainerFollowUpRetry;

  @NonNull
  public final LinearLayout chLayoutFormContainerGroups;

  @NonNull
  public final AppCompatTextView chTextFormContainerFollowUpNotice;

  @NonNull
  public final AppCompatTextView chTextFormContainerFollowUpRetry;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private ChComponentFormContainerBinding(@NonNull ChBorderLayout rootView,
      @NonNull AppCompatTextView chButtonFormContainerFollowUpRetry,
      @NonNull BezierButton chButtonFormContainerSubmit,
      @NonNull ChFlexboxLayout chLayoutFormContainerFollowUpRetry,
      @NonNull LinearLayout chLayoutFormContainerGroups,
      @NonNull AppCompatTextView chTextFormContainerFollowUpNotice,
      @NonNull AppCompatTextView chTextFormContainerFollowUpRetry) {
    this.rootView = rootView;
    this.chButtonFormContainerFollowUpRetry = chButtonFormContainerFollowUpRetry;
    this.chButtonFormContainerSubmit = chButtonFormContainerSubmit;
    this.chLayoutFormContainerFollowUpRetry = chLayoutFormContainerFollowUpRetry;
    this.chLayoutFormContainerGroups = chLayoutFormContainerGroups;
    this.chTextFormContainerFollowUpNotice = chTextFormContainerFollowUpNotice;
    this.chTextFormContainerFollowUpRetry = chTextFormContainerFollowUpRetry;
  }

  /**
   * Returns the root with its ChBorderLayout type, which is narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentFormContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the view comes back detached and its XML layout_
    // attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentFormContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the returned view is the layout root. When a parent is
    // given, it still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.ch_component_form_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentFormContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is declared before the label so that the value set just before a break is still readable
    // below the block.
    missingId: {
      // Views are checked in this order. If the retry view is present but
      // ch_buttonFormContainerSubmit is missing, id ends as R.id.ch_buttonFormContainerSubmit and
      // that name goes into the message.
      id = R.id.ch_buttonFormContainerFollowUpRetry;
      AppCompatTextView chButtonFormContainerFollowUpRetry = rootView.findViewById(id);
      if (chButtonFormContainerFollowUpRetry == null) {
        break missingId;
      }

      id = R.id.ch_buttonFormContainerSubmit;
      BezierButton chButtonFormContainerSubmit = rootView.findViewById(id);
      if (chButtonFormContainerSubmit == null) {
        break missingId;
      }

      id = R.id.ch_layoutFormContainerFollowUpRetry;
      ChFlexboxLayout chLayoutFormContainerFollowUpRetry = rootView.findViewById(id);
      if (chLayoutFormContainerFollowUpRetry == null) {
        break missingId;
      }

      id = R.id.ch_layoutFormContainerGroups;
      LinearLayout chLayoutFormContainerGroups = rootView.findViewById(id);
      if (chLayoutFormContainerGroups == null) {
        break missingId;
      }

      id = R.id.ch_textFormContainerFollowUpNotice;
      AppCompatTextView chTextFormContainerFollowUpNotice = rootView.findViewById(id);
      if (chTextFormContainerFollowUpNotice == null) {
        break missingId;
      }

      id = R.id.ch_textFormContainerFollowUpRetry;
      AppCompatTextView chTextFormContainerFollowUpRetry = rootView.findViewById(id);
      if (chTextFormContainerFollowUpRetry == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ChBorderLayout.
      return new ChComponentFormContainerBinding((ChBorderLayout) rootView,
          chButtonFormContainerFollowUpRetry, chButtonFormContainerSubmit,
          chLayoutFormContainerFollowUpRetry, chLayoutFormContainerGroups,
          chTextFormContainerFollowUpNotice, chTextFormContainerFollowUpRetry);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
