/*
 * Binds the country-code layout: its LinearLayout root plus one image child and one text child,
 * held as final fields. Inflating always goes through bind, which looks up the image first and
 * then the text. Construction only happens once both children are found, so the fields can be used
 * without null checks.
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

public final class ChViewCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageCountryCode;

  @NonNull
  public final AppCompatTextView chTextCountryCode;

  /**
   * Only reachable from bind, which passes views it has already found under this root.
   */
  private ChViewCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageCountryCode, @NonNull AppCompatTextView chTextCountryCode) {
    this.rootView = rootView;
    this.chImageCountryCode = chImageCountryCode;
    this.chTextCountryCode = chTextCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached view. No parent is given, so layout params from the root's XML
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from attaching the view, which would
    // make it return the parent instead of this layout's root. Attaching happens on the next
    // lines, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.ch_view_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewCountryCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ch_imageCountryCode;
      // findViewById searches the root itself and all its descendants. If a view with this id
      // exists but is not an AppCompatImageView, the assignment throws ClassCastException.
      AppCompatImageView chImageCountryCode = rootView.findViewById(id);
      if (chImageCountryCode == null) {
        break missingId;
      }

      id = R.id.ch_textCountryCode;
      AppCompatTextView chTextCountryCode = rootView.findViewById(id);
      if (chTextCountryCode == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new ChViewCountryCodeBinding((LinearLayout) rootView, chImageCountryCode,
          chTextCountryCode);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
