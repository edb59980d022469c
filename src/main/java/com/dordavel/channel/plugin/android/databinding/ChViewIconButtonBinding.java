/*
 * Binds the icon-button layout by inflating it or taking an already-inflated root and wrapping its
 * two required children, an image view and a text view, in an immutable holder with the root cast
 * to LinearLayout. Both inflate overloads end in bind, so a layout missing either child id fails
 * the same way, with a NullPointerException that names the missing resource.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewIconButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageIconButton;

  @NonNull
  public final TextView chTextIconButton;

  private ChViewIconButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageIconButton, @NonNull TextView chTextIconButton) {
    this.rootView = rootView;
    this.chImageIconButton = chImageIconButton;
    this.chTextIconButton = chTextIconButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while attaching is done
    // separately below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewIconButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.ch_imageIconButton;
      AppCompatImageView chImageIconButton = rootView.findViewById(id);
      if (chImageIconButton == null) {
        break missingId;
      }

      id = R.id.ch_textIconButton;
      TextView chTextIconButton = rootView.findViewById(id);
      if (chTextIconButton == null) {
        break missingId;
      }

      return new ChViewIconButtonBinding((LinearLayout) rootView, chImageIconButton,
          chTextIconButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
