/*
 * Wraps a layout whose root is itself a PopupMediaView and which has no child views to look up, so
 * the holder's only state is that root. inflate creates the view and passes it to bind, which just
 * checks and casts it.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.video.PopupMediaView;

public final class ChHolderFullScreenPopUpBinding implements ViewBinding {
  @NonNull
  private final PopupMediaView rootView;

  private ChHolderFullScreenPopUpBinding(@NonNull PopupMediaView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PopupMediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderFullScreenPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderFullScreenPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; a true attachToParent adds the view afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_holder_full_screen_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderFullScreenPopUpBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation before the cast; a root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChHolderFullScreenPopUpBinding((PopupMediaView) rootView);
  }
}
