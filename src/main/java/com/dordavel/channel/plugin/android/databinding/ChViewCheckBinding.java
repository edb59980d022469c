/*
 * Wraps the check layout's root and its image and text children in one holder, so callers reach
 * those views as fields instead of looking them up again. Both inflate overloads end in bind,
 * which finds each required child under the root. It builds the holder only when every child is
 * present, and otherwise throws with the missing id's resource name.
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

public final class ChViewCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageCheckViewCheck;

  @NonNull
  public final TextView chTextCheckView;

  /**
   * Private, so every instance comes from bind, which has already checked that neither child is
   * null.
   */
  private ChViewCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageCheckViewCheck, @NonNull TextView chTextCheckView) {
    this.rootView = rootView;
    this.chImageCheckViewCheck = chImageCheckViewCheck;
    this.chTextCheckView = chTextCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and its XML layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ch_imageCheckViewCheck;
      AppCompatImageView chImageCheckViewCheck = rootView.findViewById(id);
      if (chImageCheckViewCheck == null) {
        break missingId;
      }

      id = R.id.ch_textCheckView;
      TextView chTextCheckView = rootView.findViewById(id);
      if (chTextCheckView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new ChViewCheckBinding((LinearLayout) rootView, chImageCheckViewCheck,
          chTextCheckView);
    }
    // Holds the last id tried: if the image is found but the text is not, the message names
    // R.id.ch_textCheckView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
