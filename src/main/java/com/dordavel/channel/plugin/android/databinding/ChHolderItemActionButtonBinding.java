/*
 * Binds the action-button list item, a FrameLayout root holding a bordered layout and a text view,
 * to typed fields. inflate creates the view tree and hands it to bind. bind looks up both children
 * by id and reports the first missing one by resource name in a NullPointerException. Otherwise it
 * builds the holder with the root cast to FrameLayout.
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
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChHolderItemActionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChBorderLayout chBorderActionButton;

  @NonNull
  public final TextView chTextSupportBotButton;

  private ChHolderItemActionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ChBorderLayout chBorderActionButton, @NonNull TextView chTextSupportBotButton) {
    this.rootView = rootView;
    this.chBorderActionButton = chBorderActionButton;
    this.chTextSupportBotButton = chTextSupportBotButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout parameters. The view
    // is then added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_holder_item_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemActionButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names ch_borderActionButton.
      ChBorderLayout chBorderActionButton = rootView.findViewById(R.id.ch_borderActionButton);
      if (chBorderActionButton == null) {
        id = R.id.ch_borderActionButton;
        break missingId;
      }

      TextView chTextSupportBotButton = rootView.findViewById(R.id.ch_textSupportBotButton);
      if (chTextSupportBotButton == null) {
        id = R.id.ch_textSupportBotButton;
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ChHolderItemActionButtonBinding((FrameLayout) rootView, chBorderActionButton,
          chTextSupportBotButton);
    }
    // Resolves the recorded id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
