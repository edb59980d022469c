/*
 * Gives typed access to the ch_dialog_base layout: a FrameLayout root holding a title text, a
 * content frame and a button row. inflate builds the tree, optionally adds it to a parent and
 * passes it to bind. bind looks up the three children in a fixed order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chLayoutDialogButtonFrame;

  @NonNull
  public final FrameLayout chLayoutDialogContent;

  @NonNull
  public final TextView chTextDialogTitle;

  private ChDialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chLayoutDialogButtonFrame,
      @NonNull FrameLayout chLayoutDialogContent, @NonNull TextView chTextDialogTitle) {
    this.rootView = rootView;
    this.chLayoutDialogButtonFrame = chLayoutDialogButtonFrame;
    this.chLayoutDialogContent = chLayoutDialogContent;
    this.chTextDialogTitle = chTextDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params. The add below
    // does the attaching, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBaseBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. A break leaves it on the missing one, which the message below
    // turns into its resource name.
    int id;
    missingId: {
      id = R.id.ch_layoutDialogButtonFrame;
      LinearLayout chLayoutDialogButtonFrame = rootView.findViewById(id);
      if (chLayoutDialogButtonFrame == null) {
        break missingId;
      }

      id = R.id.ch_layoutDialogContent;
      FrameLayout chLayoutDialogContent = rootView.findViewById(id);
      if (chLayoutDialogContent == null) {
        break missingId;
      }

      id = R.id.ch_textDialogTitle;
      TextView chTextDialogTitle = rootView.findViewById(id);
      if (chTextDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ChDialogBaseBinding((FrameLayout) rootView, chLayoutDialogButtonFrame,
          chLayoutDialogContent, chTextDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
