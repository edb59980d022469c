/*
 * Inflates or binds the mobile number input layout and exposes its ChTextField root and the
 * country code view inside it. Both inflate overloads inflate without attaching, add the root to
 * the parent only when attachToParent is set, and pass the root to bind. bind looks up the child
 * view and builds the binding, or throws if the view is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.form.ChTextField;
import io.channel.plugin.android.view.form.custom.CountryCodeView;

/**
 * Binding for the ch_view_mobile_number_input layout: a ChTextField root holding the country code
 * selector as its left content.
 */
public final class ChViewMobileNumberInputBinding implements ViewBinding {
  @NonNull
  private final ChTextField rootView;

  @NonNull
  public final CountryCodeView chCountryMobileNumberInputSelectCountry;

  private ChViewMobileNumberInputBinding(@NonNull ChTextField rootView,
      @NonNull CountryCodeView chCountryMobileNumberInputSelectCountry) {
    this.rootView = rootView;
    this.chCountryMobileNumberInputSelectCountry = chCountryMobileNumberInputSelectCountry;
  }

  @Override
  @NonNull
  public ChTextField getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewMobileNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewMobileNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent. Attaching is done on the next line, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_mobile_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewMobileNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to one shared error path, and id still holds the
    // looked-up id so the message can name it.
    missingId: {
      id = R.id.ch_countryMobileNumberInputSelectCountry;
      CountryCodeView chCountryMobileNumberInputSelectCountry = rootView.findViewById(id);
      if (chCountryMobileNumberInputSelectCountry == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is this layout's ChTextField root; any other root
      // type throws ClassCastException.
      return new ChViewMobileNumberInputBinding((ChTextField) rootView,
          chCountryMobileNumberInputSelectCountry);
    }
    // Names the absent view by its full resource name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
