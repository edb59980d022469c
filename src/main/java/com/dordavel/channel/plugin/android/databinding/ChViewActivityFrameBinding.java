/*
 * Binds the activity frame layout, exposing five required child views, among them a content
 * FrameLayout and a GlobalNavigation, under a FrameLayout root. Inflation always goes through
 * bind, which walks the IDs in a fixed order. It either returns a fully populated binding or
 * throws naming the first absent ID, so code that hosts screen content in the frame can rely on
 * each field being non-null once a binding exists.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;

public final class ChViewActivityFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chLayoutActivityFrameContent;

  /**
   * This field is typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View chLayoutActivityFrameContentMargin;

  @NonNull
  public final FrameLayout chProgressActivityFrameShowContent;

  @NonNull
  public final AppCompatTextView chTextActivityFrameShowContent;

  @NonNull
  public final GlobalNavigation chViewActivityFrameGlobalNavigation;

  private ChViewActivityFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chLayoutActivityFrameContent,
      @NonNull View chLayoutActivityFrameContentMargin,
      @NonNull FrameLayout chProgressActivityFrameShowContent,
      @NonNull AppCompatTextView chTextActivityFrameShowContent,
      @NonNull GlobalNavigation chViewActivityFrameGlobalNavigation) {
    this.rootView = rootView;
    this.chLayoutActivityFrameContent = chLayoutActivityFrameContent;
    this.chLayoutActivityFrameContentMargin = chLayoutActivityFrameContentMargin;
    this.chProgressActivityFrameShowContent = chProgressActivityFrameShowContent;
    this.chTextActivityFrameShowContent = chTextActivityFrameShowContent;
    this.chViewActivityFrameGlobalNavigation = chViewActivityFrameGlobalNavigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. With attachToParent true it
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.ch_view_activity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewActivityFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    // Each step reassigns id before its lookup and breaks on null, so the handler below reports
    // exactly the ID that failed. For example, with the content and margin views present but the
    // progress overlay missing, id equals R.id.ch_progressActivityFrameShowContent after the
    // break.
    missingId:
    {
      id = R.id.ch_layoutActivityFrameContent;
      FrameLayout chLayoutActivityFrameContent = rootView.findViewById(id);
      if (chLayoutActivityFrameContent == null) {
        break missingId;
      }

      id = R.id.ch_layoutActivityFrameContentMargin;
      View chLayoutActivityFrameContentMargin = rootView.findViewById(id);
      if (chLayoutActivityFrameContentMargin == null) {
        break missingId;
      }

      id = R.id.ch_progressActivityFrameShowContent;
      FrameLayout chProgressActivityFrameShowContent = rootView.findViewById(id);
      if (chProgressActivityFrameShowContent == null) {
        break missingId;
      }

      id = R.id.ch_textActivityFrameShowContent;
      AppCompatTextView chTextActivityFrameShowContent = rootView.findViewById(id);
      if (chTextActivityFrameShowContent == null) {
        break missingId;
      }

      id = R.id.ch_viewActivityFrameGlobalNavigation;
      GlobalNavigation chViewActivityFrameGlobalNavigation = rootView.findViewById(id);
      if (chViewActivityFrameGlobalNavigation == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind is given a tree whose root is
      // another type, even when all five children are found.
      return new ChViewActivityFrameBinding((FrameLayout) rootView, chLayoutActivityFrameContent,
          chLayoutActivityFrameContentMargin, chProgressActivityFrameShowContent,
          chTextActivityFrameShowContent, chViewActivityFrameGlobalNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
