/*
 * Binds the link-button layout, whose ChBorderLayout root also serves as chLayoutLinkButton, so
 * the only lookup needed is the text view. Binding fails only if that text view's id is absent
 * under the root or if the root is not a ChBorderLayout.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChViewLinkButtonBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  /**
   * Holds the same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final ChBorderLayout chLayoutLinkButton;

  @NonNull
  public final TextView chTextLinkButton;

  private ChViewLinkButtonBinding(@NonNull ChBorderLayout rootView,
      @NonNull ChBorderLayout chLayoutLinkButton, @NonNull TextView chTextLinkButton) {
    this.rootView = rootView;
    this.chLayoutLinkButton = chLayoutLinkButton;
    this.chTextLinkButton = chTextLinkButton;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a null parent together with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.ch_view_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLinkButtonBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so a root of any other type throws
    // ClassCastException before the text lookup runs.
    ChBorderLayout chLayoutLinkButton = (ChBorderLayout) rootView;

    // With a single required child, no labeled block is needed, and the missing-id message is
    // built inline in the same format used for multiple lookups.
    int id = R.id.ch_textLinkButton;
    TextView chTextLinkButton = rootView.findViewById(id);
    if (chTextLinkButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ChViewLinkButtonBinding((ChBorderLayout) rootView, chLayoutLinkButton,
        chTextLinkButton);
  }
}
