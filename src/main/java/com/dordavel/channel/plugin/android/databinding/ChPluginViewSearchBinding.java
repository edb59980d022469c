/*
 * Wraps the search layout's inflated view tree in an object holding typed references to its
 * ChBorderLayout root and its single keyword text field. Callers either use one of the inflate
 * overloads, which both end in bind, or call bind directly on a tree inflated elsewhere. bind
 * looks the field up once, so later access needs no further searching.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;

public final class ChPluginViewSearchBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final WatchedEditText chTextFieldViewSearchKeyword;

  private ChPluginViewSearchBinding(@NonNull ChBorderLayout rootView,
      @NonNull WatchedEditText chTextFieldViewSearchKeyword) {
    this.rootView = rootView;
    this.chTextFieldViewSearchKeyword = chTextFieldViewSearchKeyword;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind casts, while
    // a non-null parent still supplies layout params. Attaching is then done by hand with addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId:
    {
      id = R.id.ch_textFieldViewSearchKeyword;
      WatchedEditText chTextFieldViewSearchKeyword = rootView.findViewById(id);
      if (chTextFieldViewSearchKeyword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a ChBorderLayout.
      return new ChPluginViewSearchBinding((ChBorderLayout) rootView, chTextFieldViewSearchKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
