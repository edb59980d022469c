/*
 * Binds R.layout.ch_view_reactions_tab, whose root must be a LinearLayout, to an image view and a
 * count TextView. Both inflate overloads end in bind, which checks the image id and then the text
 * id, and builds the binding only if both are present; otherwise it throws with the first absent
 * id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewReactionsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageReactionItem;

  @NonNull
  public final TextView chTextReactionItemCount;

  /**
   * Reached only from bind, after both views are known to be non-null.
   */
  private ChViewReactionsTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageReactionItem,
      @NonNull TextView chTextReactionItemCount) {
    this.rootView = rootView;
    this.chImageReactionItem = chImageReactionItem;
    this.chTextReactionItemCount = chTextReactionItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewReactionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewReactionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind, and the parent is used only for
    // layout parameters; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.ch_view_reactions_tab, parent, false);
    // This needs a non-null parent; a null one throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewReactionsTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If the image view is absent, the break leaves id at ch_imageReactionItem, and the text view
    // is never looked up.
    missingId: {
      id = R.id.ch_imageReactionItem;
      AppCompatImageView chImageReactionItem = rootView.findViewById(id);
      if (chImageReactionItem == null) {
        break missingId;
      }

      id = R.id.ch_textReactionItemCount;
      TextView chTextReactionItemCount = rootView.findViewById(id);
      if (chTextReactionItemCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException, but only after both lookups
      // succeed.
      return new ChViewReactionsTabBinding((LinearLayout) rootView, chImageReactionItem,
          chTextReactionItemCount);
    }
    // The resource name of the first failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
