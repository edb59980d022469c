/*
 * Inflates or wraps the selector field layout and exposes its root text field. inflate always goes
 * through bind, which checks and casts the root.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.form.ChTextField;

/**
 * Binding for the ch_component_selector_field layout, whose only view is its read-only ChTextField
 * root.
 */
public final class ChComponentSelectorFieldBinding implements ViewBinding {
  @NonNull
  private final ChTextField rootView;

  /**
   * Same object as rootView, since the field is the root itself.
   */
  @NonNull
  public final ChTextField chTextSelectorField;

  private ChComponentSelectorFieldBinding(@NonNull ChTextField rootView,
      @NonNull ChTextField chTextSelectorField) {
    this.rootView = rootView;
    this.chTextSelectorField = chTextSelectorField;
  }

  @Override
  @NonNull
  public ChTextField getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentSelectorFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentSelectorFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of the parent.
    // Adding it by hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ch_component_selector_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentSelectorFieldBinding bind(@NonNull View rootView) {
    // Throws with the parameter's name even though the argument is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ChTextField fails here with a ClassCastException.
    ChTextField chTextSelectorField = (ChTextField) rootView;

    return new ChComponentSelectorFieldBinding((ChTextField) rootView, chTextSelectorField);
  }
}
