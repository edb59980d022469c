/*
 * Binds a layout whose root is a LinearLayout holding two image views and one text view, and keeps
 * each child in a final field. Both inflate methods end in bind, and bind can also take a view
 * inflated elsewhere. bind either resolves all three children or throws, so a returned binding
 * never has a null field.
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

/**
 * Instances are created only by bind, because the constructor is private.
 */
public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageIntegrationAnotherApp;

  @NonNull
  public final AppCompatImageView chImageIntegrationMessengerApp;

  @NonNull
  public final AppCompatTextView chTextIntegrationAppName;

  private ChPluginViewIntegrationAppButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageIntegrationAnotherApp,
      @NonNull AppCompatImageView chImageIntegrationMessengerApp,
      @NonNull AppCompatTextView chTextIntegrationAppName) {
    this.rootView = rootView;
    this.chImageIntegrationAnotherApp = chImageIntegrationAnotherApp;
    this.chImageIntegrationMessengerApp = chImageIntegrationMessengerApp;
    this.chTextIntegrationAppName = chTextIntegrationAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off at inflate time and done by addView below, so the parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of the labeled block leaves it naming
    // the first child that is absent.
    missingId: {
      id = R.id.ch_imageIntegrationAnotherApp;
      AppCompatImageView chImageIntegrationAnotherApp = rootView.findViewById(id);
      if (chImageIntegrationAnotherApp == null) {
        break missingId;
      }

      id = R.id.ch_imageIntegrationMessengerApp;
      AppCompatImageView chImageIntegrationMessengerApp = rootView.findViewById(id);
      if (chImageIntegrationMessengerApp == null) {
        break missingId;
      }

      id = R.id.ch_textIntegrationAppName;
      AppCompatTextView chTextIntegrationAppName = rootView.findViewById(id);
      if (chTextIntegrationAppName == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ChPluginViewIntegrationAppButtonBinding((LinearLayout) rootView,
          chImageIntegrationAnotherApp, chImageIntegrationMessengerApp, chTextIntegrationAppName);
    }
    // The numeric ID is resolved to its full resource name so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
