/*
 * Binds the ch_component_bezier_button layout, a FrameLayout root holding two AppCompatImageViews,
 * a ConstraintLayout and an AppCompatTextView. The inflate overloads create the view tree and call
 * bind, which finds the four children in a fixed order. bind stops at the first absent one and
 * throws NullPointerException with its resource name; otherwise it hands all four, with the cast
 * root, to the private constructor. Fields are final, so a binding keeps the views found at bind
 * time.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChComponentBezierButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView chImageLeftBezierButton;

  @NonNull
  public final AppCompatImageView chImageRightBezierButton;

  @NonNull
  public final ConstraintLayout chLayoutBezierButton;

  @NonNull
  public final AppCompatTextView chTextBezierButton;

  /**
   * The two image arguments share a type and sit next to each other, so the left and right order
   * here must match the call in bind.
   */
  private ChComponentBezierButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView chImageLeftBezierButton,
      @NonNull AppCompatImageView chImageRightBezierButton,
      @NonNull ConstraintLayout chLayoutBezierButton, @NonNull AppCompatTextView chTextBezierButton) {
    this.rootView = rootView;
    this.chImageLeftBezierButton = chImageLeftBezierButton;
    this.chImageRightBezierButton = chImageRightBezierButton;
    this.chLayoutBezierButton = chLayoutBezierButton;
    this.chTextBezierButton = chTextBezierButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root's XML layout parameters
   * are not applied to any container.
   */
  @NonNull
  public static ChComponentBezierButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentBezierButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_component_bezier_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentBezierButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If both ch_imageLeftBezierButton and ch_textBezierButton are absent, the first check breaks
    // out, so the message names only ch_imageLeftBezierButton.
    missingId: {
      id = R.id.ch_imageLeftBezierButton;
      AppCompatImageView chImageLeftBezierButton = rootView.findViewById(id);
      if (chImageLeftBezierButton == null) {
        break missingId;
      }

      id = R.id.ch_imageRightBezierButton;
      AppCompatImageView chImageRightBezierButton = rootView.findViewById(id);
      if (chImageRightBezierButton == null) {
        break missingId;
      }

      id = R.id.ch_layoutBezierButton;
      ConstraintLayout chLayoutBezierButton = rootView.findViewById(id);
      if (chLayoutBezierButton == null) {
        break missingId;
      }

      id = R.id.ch_textBezierButton;
      AppCompatTextView chTextBezierButton = rootView.findViewById(id);
      if (chTextBezierButton == null) {
        break missingId;
      }

      // The FrameLayout cast happens only once all four views are found.
      return new ChComponentBezierButtonBinding((FrameLayout) rootView, chImageLeftBezierButton,
          chImageRightBezierButton, chLayoutBezierButton, chTextBezierButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
