/*
 * Binds the ch_ayp_menu_item layout, a LinearLayout root with one required TextView, ch_text.
 * inflate builds the view and delegates to bind, which looks up ch_text and throws
 * NullPointerException with the resource name if it is absent. Otherwise it wraps the root and the
 * text view in a new binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChAypMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chText;

  private ChAypMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chText) {
    this.rootView = rootView;
    this.chText = chText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChAypMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChAypMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_ayp_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChAypMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ch_text;
      TextView chText = rootView.findViewById(id);
      if (chText == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a root of another type that holds ch_text
      // throws ClassCastException here.
      return new ChAypMenuItemBinding((LinearLayout) rootView, chText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
