/*
 * Ties the date toast layout to a holder whose root is a ChBorderLayout with a single text child.
 * inflate hands the inflated root to bind. bind either returns the holder or throws
 * NullPointerException naming the missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChViewDateToastBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final TextView chTextDateToast;

  /**
   * Kept private so callers must go through bind or inflate, which guarantee the text view is
   * non-null.
   */
  private ChViewDateToastBinding(@NonNull ChBorderLayout rootView,
      @NonNull TextView chTextDateToast) {
    this.rootView = rootView;
    this.chTextDateToast = chTextDateToast;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewDateToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached toast view with no parent to resolve its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewDateToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToParent true adds the view
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_date_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewDateToastBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ch_textDateToast;
      TextView chTextDateToast = rootView.findViewById(id);
      // With just one required child, any failure leaves id at R.id.ch_textDateToast.
      if (chTextDateToast == null) {
        break missingId;
      }

      // The root must be a ChBorderLayout, or this cast throws before the holder exists.
      return new ChViewDateToastBinding((ChBorderLayout) rootView, chTextDateToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
