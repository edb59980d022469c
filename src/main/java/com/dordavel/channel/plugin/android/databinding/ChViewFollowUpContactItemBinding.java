/*
 * Wraps one follow-up contact entry row: a LinearLayout root holding a key CHTextView and a value
 * CHTextView. Both inflate overloads delegate to bind, which finds the key view first and then the
 * value view. It returns a holder only when both exist. That order decides which id the
 * NullPointerException names when the layout lacks a child.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

public final class ChViewFollowUpContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CHTextView chTextFollowUpContactEntryKey;

  @NonNull
  public final CHTextView chTextFollowUpContactEntryValue;

  /**
   * Private, so no instance can hold a null key or value view; bind checks both first.
   */
  private ChViewFollowUpContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull CHTextView chTextFollowUpContactEntryKey,
      @NonNull CHTextView chTextFollowUpContactEntryValue) {
    this.rootView = rootView;
    this.chTextFollowUpContactEntryKey = chTextFollowUpContactEntryKey;
    this.chTextFollowUpContactEntryValue = chTextFollowUpContactEntryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to rows built without a parent. The root stays detached and its XML layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for it, while attachToParent false
    // keeps the root as the return value. The explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_follow_up_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ch_textFollowUpContactEntryKey;
      // A view found under this id but not a CHTextView fails with ClassCastException on
      // assignment, not with the missing-view error.
      CHTextView chTextFollowUpContactEntryKey = rootView.findViewById(id);
      if (chTextFollowUpContactEntryKey == null) {
        break missingId;
      }

      id = R.id.ch_textFollowUpContactEntryValue;
      // Reached only after the key view was found. A failure here leaves id set to
      // R.id.ch_textFollowUpContactEntryValue.
      CHTextView chTextFollowUpContactEntryValue = rootView.findViewById(id);
      if (chTextFollowUpContactEntryValue == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ChViewFollowUpContactItemBinding((LinearLayout) rootView,
          chTextFollowUpContactEntryKey, chTextFollowUpContactEntryValue);
    }
    // The resource name gives the exception a readable id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
