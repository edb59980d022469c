/*
 * Binds the ch_layout_border layout, whose root is a FrameLayout, to typed fields for two CardView
 * children and the root. The inflate methods hand the inflated root to bind, which finds the two
 * cards by id in order and throws a NullPointerException naming the first one missing. The
 * constructor runs only when both are found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChLayoutBorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView chCardBorderLayoutBack;

  @NonNull
  public final CardView chCardBorderLayoutContent;

  /**
   * Same object as rootView; bind fills it by casting the root instead of by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final FrameLayout chRootBorderLayout;

  private ChLayoutBorderBinding(@NonNull FrameLayout rootView,
      @NonNull CardView chCardBorderLayoutBack,
      @NonNull CardView chCardBorderLayoutContent, @NonNull FrameLayout chRootBorderLayout) {
    this.rootView = rootView;
    this.chCardBorderLayoutBack = chCardBorderLayoutBack;
    this.chCardBorderLayoutContent = chCardBorderLayoutContent;
    this.chRootBorderLayout = chRootBorderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChLayoutBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is unattached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChLayoutBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's root; the addView below
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_layout_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChLayoutBorderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ch_cardBorderLayoutBack;
      CardView chCardBorderLayoutBack = rootView.findViewById(id);
      if (chCardBorderLayoutBack == null) {
        break missingId;
      }

      id = R.id.ch_cardBorderLayoutContent;
      CardView chCardBorderLayoutContent = rootView.findViewById(id);
      if (chCardBorderLayoutContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both cards have
      // been found.
      FrameLayout chRootBorderLayout = (FrameLayout) rootView;

      return new ChLayoutBorderBinding((FrameLayout) rootView, chCardBorderLayoutBack,
          chCardBorderLayoutContent, chRootBorderLayout);
    }
    // The message carries the full resource name of the id left in id when the block was broken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
