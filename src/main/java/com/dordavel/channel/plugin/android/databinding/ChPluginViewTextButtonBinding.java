/*
 * Binds the text button layout, a FrameLayout root holding one TextView, so callers set the label
 * through a field rather than a lookup. The single-argument inflate passes a null parent with no
 * attaching, and every path ends in bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginViewTextButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chTextButtonText;

  private ChPluginViewTextButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chTextButtonText) {
    this.rootView = rootView;
    this.chTextButtonText = chTextButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_view_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewTextButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId:
    {
      // findViewById searches the root and its descendants, so the text view may sit at any depth
      // in the layout; a null result means the ID is absent from this tree.
      id = R.id.ch_textButtonText;
      TextView chTextButtonText = rootView.findViewById(id);
      if (chTextButtonText == null) {
        break missingId;
      }

      return new ChPluginViewTextButtonBinding((FrameLayout) rootView, chTextButtonText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
