/*
 * Binds the keyboard-height-provider layout, whose FrameLayout root is exposed both as the root
 * and as chKeyResizeContainer. No child lookups are made, so binding cannot fail on a missing id,
 * only on a null or non-FrameLayout root.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewKeyboardHeightProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout chKeyResizeContainer;

  private ChViewKeyboardHeightProviderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chKeyResizeContainer) {
    this.rootView = rootView;
    this.chKeyResizeContainer = chKeyResizeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewKeyboardHeightProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewKeyboardHeightProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_view_keyboard_height_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewKeyboardHeightProviderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose views are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the resize container; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout chKeyResizeContainer = (FrameLayout) rootView;

    return new ChViewKeyboardHeightProviderBinding((FrameLayout) rootView, chKeyResizeContainer);
  }
}
