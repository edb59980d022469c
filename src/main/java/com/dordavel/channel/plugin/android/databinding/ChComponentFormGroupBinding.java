/*
 * Gives typed access to the ch_component_form_group layout: a LinearLayout root plus three
 * required children, which are a content container, an error text and a title text. Inflation
 * leads to bind, which either finds all three by id and builds the binding or throws an exception
 * naming the first one missing.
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

public final class ChComponentFormGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chLayoutFormGroupContent;

  @NonNull
  public final AppCompatTextView chTextFormGroupError;

  @NonNull
  public final AppCompatTextView chTextFormGroupTitle;

  /**
   * Reachable only through bind, so each argument has already been checked for null.
   */
  private ChComponentFormGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chLayoutFormGroupContent,
      @NonNull AppCompatTextView chTextFormGroupError,
      @NonNull AppCompatTextView chTextFormGroupTitle) {
    this.rootView = rootView;
    this.chLayoutFormGroupContent = chLayoutFormGroupContent;
    this.chTextFormGroupError = chTextFormGroupError;
    this.chTextFormGroupTitle = chTextFormGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentFormGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not applied until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentFormGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent. Attaching is done separately below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.ch_component_form_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentFormGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ch_layoutFormGroupContent is found and ch_textFormGroupError is not, the break leaves id
    // set to the error view's id, and the title lookup is never attempted.
    missingId: {
      id = R.id.ch_layoutFormGroupContent;
      LinearLayout chLayoutFormGroupContent = rootView.findViewById(id);
      if (chLayoutFormGroupContent == null) {
        break missingId;
      }

      id = R.id.ch_textFormGroupError;
      AppCompatTextView chTextFormGroupError = rootView.findViewById(id);
      if (chTextFormGroupError == null) {
        break missingId;
      }

      id = R.id.ch_textFormGroupTitle;
      AppCompatTextView chTextFormGroupTitle = rootView.findViewById(id);
      if (chTextFormGroupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ChComponentFormGroupBinding((LinearLayout) rootView, chLayoutFormGroupContent,
          chTextFormGroupError, chTextFormGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
