/*
 * Binds the ch_component_check_box layout, a LinearLayout root with an AppCompatImageView, a
 * ChBorderLayout and an AppCompatTextView. inflate creates the tree and passes its root to bind,
 * which looks the three up in order. bind throws NullPointerException naming the first absent ID,
 * and otherwise builds the binding through the private constructor.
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
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChComponentCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageCheckBox;

  /**
   * Typed as ChBorderLayout, so bind throws ClassCastException if ch_layoutCheckBox exists as a
   * view of an unrelated type.
   */
  @NonNull
  public final ChBorderLayout chLayoutCheckBox;

  @NonNull
  public final AppCompatTextView chTextCheckBox;

  private ChComponentCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageCheckBox, @NonNull ChBorderLayout chLayoutCheckBox,
      @NonNull AppCompatTextView chTextCheckBox) {
    this.rootView = rootView;
    this.chImageCheckBox = chImageCheckBox;
    this.chLayoutCheckBox = chLayoutCheckBox;
    this.chTextCheckBox = chTextCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true, the root is added with addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_component_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentCheckBoxBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The order of these checks decides which ID the error names. With ch_imageCheckBox present
    // and ch_layoutCheckBox absent, the second break fires and id still holds
    // R.id.ch_layoutCheckBox.
    missingId: {
      id = R.id.ch_imageCheckBox;
      AppCompatImageView chImageCheckBox = rootView.findViewById(id);
      if (chImageCheckBox == null) {
        break missingId;
      }

      id = R.id.ch_layoutCheckBox;
      ChBorderLayout chLayoutCheckBox = rootView.findViewById(id);
      if (chLayoutCheckBox == null) {
        break missingId;
      }

      id = R.id.ch_textCheckBox;
      AppCompatTextView chTextCheckBox = rootView.findViewById(id);
      if (chTextCheckBox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups pass.
      return new ChComponentCheckBoxBinding((LinearLayout) rootView, chImageCheckBox,
          chLayoutCheckBox, chTextCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
