/*
 * Binds the block-text layout: a LinearLayout root that holds a prefix text view and the main
 * EllipsizeTextView. Both inflate overloads lead into bind. bind checks the main text first and
 * the prefix second, and fails with a NullPointerException naming whichever ID it could not find.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.EllipsizeTextView;

public final class ChPluginViewBlockTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizeTextView chTextBlock;

  @NonNull
  public final AppCompatTextView chTextBlockPrefix;

  private ChPluginViewBlockTextBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizeTextView chTextBlock, @NonNull AppCompatTextView chTextBlockPrefix) {
    this.rootView = rootView;
    this.chTextBlock = chTextBlock;
    this.chTextBlockPrefix = chTextBlockPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewBlockTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewBlockTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root; the parent, if one is given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.ch_plugin_view_block_text, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewBlockTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_textBlock;
      EllipsizeTextView chTextBlock = rootView.findViewById(id);
      if (chTextBlock == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so the error names ch_textBlockPrefix rather than
      // ch_textBlock when only the prefix is missing.
      id = R.id.ch_textBlockPrefix;
      AppCompatTextView chTextBlockPrefix = rootView.findViewById(id);
      if (chTextBlockPrefix == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a LinearLayout.
      return new ChPluginViewBlockTextBinding((LinearLayout) rootView, chTextBlock,
          chTextBlockPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
