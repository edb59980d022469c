/*
 * Binds R.layout.ch_view_translation, with a FrameLayout root, to an image view and a
 * CircularProgressView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the image id first and then the progress id, and it builds the binding through the
 * private constructor only when both are present. Otherwise it throws with the name of the first
 * absent id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

public final class ChViewTranslationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView chButtonMessageHolderUndoTranslate;

  @NonNull
  public final CircularProgressView chProgressMessageHolderTranslate;

  /**
   * Only bind calls this, and it does so after both views pass their null checks.
   */
  private ChViewTranslationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView chButtonMessageHolderUndoTranslate,
      @NonNull CircularProgressView chProgressMessageHolderTranslate) {
    this.rootView = rootView;
    this.chButtonMessageHolderUndoTranslate = chButtonMessageHolderUndoTranslate;
    this.chProgressMessageHolderTranslate = chProgressMessageHolderTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the inflated root for bind while the parent only shapes
    // layout parameters.
    View root = inflater.inflate(R.layout.ch_view_translation, parent, false);
    // Attaching requires a non-null parent; a null one throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewTranslationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If the button is absent, id stays ch_buttonMessageHolderUndoTranslate and the progress
    // lookup is skipped. If the button is present but the progress view is absent, id names the
    // progress view.
    missingId: {
      id = R.id.ch_buttonMessageHolderUndoTranslate;
      AppCompatImageView chButtonMessageHolderUndoTranslate = rootView.findViewById(id);
      if (chButtonMessageHolderUndoTranslate == null) {
        break missingId;
      }

      id = R.id.ch_progressMessageHolderTranslate;
      // A view with this id that is not a CircularProgressView throws ClassCastException on
      // assignment.
      CircularProgressView chProgressMessageHolderTranslate = rootView.findViewById(id);
      if (chProgressMessageHolderTranslate == null) {
        break missingId;
      }

      // A non-FrameLayout root throws ClassCastException, but only after both lookups succeed.
      return new ChViewTranslationBinding((FrameLayout) rootView, chButtonMessageHolderUndoTranslate,
          chProgressMessageHolderTranslate);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
