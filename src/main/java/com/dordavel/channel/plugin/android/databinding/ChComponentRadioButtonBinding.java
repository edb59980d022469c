/*
 * Gives typed access to the ch_component_radio_button layout, a LinearLayout root with two
 * required children: a ChBorderLayout and a text view. Inflation passes the root to bind, which
 * looks both up by id and either builds the binding or throws an exception naming the first one
 * missing.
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
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChComponentRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChBorderLayout chLayoutRadioButton;

  @NonNull
  public final AppCompatTextView chTextRadioButton;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private ChComponentRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ChBorderLayout chLayoutRadioButton, @NonNull AppCompatTextView chTextRadioButton) {
    this.rootView = rootView;
    this.chLayoutRadioButton = chLayoutRadioButton;
    this.chTextRadioButton = chTextRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ch_component_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentRadioButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names ch_layoutRadioButton.
      id = R.id.ch_layoutRadioButton;
      ChBorderLayout chLayoutRadioButton = rootView.findViewById(id);
      if (chLayoutRadioButton == null) {
        break missingId;
      }

      id = R.id.ch_textRadioButton;
      AppCompatTextView chTextRadioButton = rootView.findViewById(id);
      if (chTextRadioButton == null) {
        break missingId;
      }

      return new ChComponentRadioButtonBinding((LinearLayout) rootView, chLayoutRadioButton,
          chTextRadioButton);
    }
    // Resolves the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
