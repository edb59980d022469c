/*
 * Wraps the bottom-sheet dialog layout, whose root is a CardView holding a content LinearLayout,
 * in typed fields. Either inflate overload creates the view tree and passes it to bind, which
 * finds the content view by id and builds the holder. bind can also be called on a tree inflated
 * elsewhere. The fields are final and set once in the private constructor, so a holder keeps the
 * views found at bind time.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChDialogBottomsheetBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout chLayoutDialogContent;

  @NonNull
  public final CardView chLayoutDialogRoot;

  private ChDialogBottomsheetBaseBinding(@NonNull CardView rootView,
      @NonNull LinearLayout chLayoutDialogContent, @NonNull CardView chLayoutDialogRoot) {
    this.rootView = rootView;
    this.chLayoutDialogContent = chLayoutDialogContent;
    this.chLayoutDialogRoot = chLayoutDialogRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomsheetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout parameters.
   * The view is added to parent afterwards, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ChDialogBottomsheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_dialog_bottomsheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomsheetBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // findViewById searches rootView and its descendants; a null result records the id and jumps
    // past the return to the error below.
    missingId: {
      LinearLayout chLayoutDialogContent = rootView.findViewById(R.id.ch_layoutDialogContent);
      if (chLayoutDialogContent == null) {
        id = R.id.ch_layoutDialogContent;
        break missingId;
      }

      // The root itself serves as this field, so chLayoutDialogRoot and getRoot return the same
      // object. A root that is not a CardView throws ClassCastException here.
      CardView chLayoutDialogRoot = (CardView) rootView;

      return new ChDialogBottomsheetBaseBinding((CardView) rootView, chLayoutDialogContent,
          chLayoutDialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
