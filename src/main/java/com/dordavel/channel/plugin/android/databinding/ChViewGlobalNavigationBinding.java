/*
 * Collects the global navigation bar's views under its LinearLayout root into a single holder. The
 * holder has eleven required children: an avatar, back button and back count, operation-time icon
 * and text, a title, several container layouts, a ChBlurView layout and a border view. inflate
 * builds the view tree and passes its root to bind. bind looks up each child in a fixed order and
 * stops at the first one missing. It then throws NullPointerException with that child's resource
 * name, so a holder only exists when all eleven views were found. Callers then read and update any
 * of these views through the final fields.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

import io.channel.libs.blurview.ChBlurView;

public final class ChViewGlobalNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarGlobalNavigation;

  @NonNull
  public final AppCompatImageView chButtonGlobalNavigationBack;

  @NonNull
  public final AppCompatImageView chIconGlobalNavigationOperationTime;

  /**
   * A child found by id, separate from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ChBlurView chLayoutGlobalNavigation;

  @NonNull
  public final LinearLayout chLayoutGlobalNavigationBack;

  @NonNull
  public final LinearLayout chLayoutGlobalNavigationButtons;

  @NonNull
  public final LinearLayout chLayoutGlobalNavigationOperationTime;

  @NonNull
  public final AppCompatTextView chTextGlobalNavigationBackCount;

  @NonNull
  public final CHTextView chTextGlobalNavigationOperationTime;

  @NonNull
  public final CHTextView chTextGlobalNavigationTitle;

  /**
   * Typed as plain View, so the border lookup succeeds whatever widget class carries this id.
   */
  @NonNull
  public final View chViewGlobalNavigationBorder;

  /**
   * Private and only called from bind, with arguments in the same order as the lookups there.
   * Every argument has been null-checked by then.
   */
  private ChViewGlobalNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarLayout chAvatarGlobalNavigation,
      @NonNull AppCompatImageView chButtonGlobalNavigationBack,
      @NonNull AppCompatImageView chIconGlobalNavigationOperationTime,
      @NonNull ChBlurView chLayoutGlobalNavigation,
      @NonNull LinearLayout chLayoutGlobalNavigationBack,
      @NonNull LinearLayout chLayoutGlobalNavigationButtons,
      @NonNull LinearLayout chLayoutGlobalNavigationOperationTime,
      @NonNull AppCompatTextView chTextGlobalNavigationBackCount,
      @NonNull CHTextView chTextGlobalNavigationOperationTime,
      @NonNull CHTextView chTextGlobalNavigationTitle,
      @NonNull View chViewGlobalNavigationBorder) {
    this.rootView = rootView;
    this.chAvatarGlobalNavigation = chAvatarGlobalNavigation;
    this.chButtonGlobalNavigationBack = chButtonGlobalNavigationBack;
    this.chIconGlobalNavigationOperationTime = chIconGlobalNavigationOperationTime;
    this.chLayoutGlobalNavigation = chLayoutGlobalNavigation;
    this.chLayoutGlobalNavigationBack = chLayoutGlobalNavigationBack;
    this.chLayoutGlobalNavigationButtons = chLayoutGlobalNavigationButtons;
    this.chLayoutGlobalNavigationOperationTime = chLayoutGlobalNavigationOperationTime;
    this.chTextGlobalNavigationBackCount = chTextGlobalNavigationBackCount;
    this.chTextGlobalNavigationOperationTime = chTextGlobalNavigationOperationTime;
    this.chTextGlobalNavigationTitle = chTextGlobalNavigationTitle;
    this.chViewGlobalNavigationBorder = chViewGlobalNavigationBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewGlobalNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached navigation bar. With no parent, the root's XML layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewGlobalNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the inflater returns the navigation root
    // rather than the parent, and the parent only shapes layout params. The manual addView below
    // attaches it when asked. A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.ch_view_global_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewGlobalNavigationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The lookups run in this order. If several children are missing, only the first one reached
      // is reported.
      id = R.id.ch_avatarGlobalNavigation;
      // findViewById searches the root and all its descendants. A view with this id but of another
      // type throws ClassCastException on assignment, not the missing-view error.
      AvatarLayout chAvatarGlobalNavigation = rootView.findViewById(id);
      if (chAvatarGlobalNavigation == null) {
        break missingId;
      }

      id = R.id.ch_buttonGlobalNavigationBack;
      AppCompatImageView chButtonGlobalNavigationBack = rootView.findViewById(id);
      if (chButtonGlobalNavigationBack == null) {
        break missingId;
      }

      id = R.id.ch_iconGlobalNavigationOperationTime;
      AppCompatImageView chIconGlobalNavigationOperationTime = rootView.findViewById(id);
      if (chIconGlobalNavigationOperationTime == null) {
        break missingId;
      }

      id = R.id.ch_layoutGlobalNavigation;
      // For example, if the avatar, back button and operation-time icon are found but this lookup
      // returns null, the loop breaks with id still at R.id.ch_layoutGlobalNavigation. The three
      // views already found are discarded.
      ChBlurView chLayoutGlobalNavigation = rootView.findViewById(id);
      if (chLayoutGlobalNavigation == null) {
        break missingId;
      }

      id = R.id.ch_layoutGlobalNavigationBack;
      LinearLayout chLayoutGlobalNavigationBack = rootView.findViewById(id);
      if (chLayoutGlobalNavigationBack == null) {
        break missingId;
      }

      id = R.id.ch_layoutGlobalNavigationButtons;
      LinearLayout chLayoutGlobalNavigationButtons = rootView.findViewById(id);
      if (chLayoutGlobalNavigationButtons == null) {
        break missingId;
      }

      id = R.id.ch_layoutGlobalNavigationOperationTime;
      LinearLayout chLayoutGlobalNavigationOperationTime = rootView.findViewById(id);
      if (chLayoutGlobalNavigationOperationTime == null) {
        break missingId;
      }

      id = R.id.ch_textGlobalNavigationBackCount;
      AppCompatTextView chTextGlobalNavigationBackCount = rootView.findViewById(id);
      if (chTextGlobalNavigationBackCount == null) {
        break missingId;
      }

      id = R.id.ch_textGlobalNavigationOperationTime;
      CHTextView chTextGlobalNavigationOperationTime = rootView.findViewById(id);
      if (chTextGlobalNavigationOperationTime == null) {
        break missingId;
      }

      id = R.id.ch_textGlobalNavigationTitle;
      CHTextView chTextGlobalNavigationTitle = rootView.findViewById(id);
      if (chTextGlobalNavigationTitle == null) {
        break missingId;
      }

      id = R.id.ch_viewGlobalNavigationBorder;
      // Being typed as View, this lookup can fail only when no view under the root has this id.
      View chViewGlobalNavigationBorder = rootView.findViewById(id);
      if (chViewGlobalNavigationBorder == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast also requires the layout's root to
      // be a LinearLayout.
      return new ChViewGlobalNavigationBinding((LinearLayout) rootView, chAvatarGlobalNavigation,
          chButtonGlobalNavigationBack, chIconGlobalNavigationOperationTime,
          chLayoutGlobalNavigation, chLayoutGlobalNavigationBack, chLayoutGlobalNavigationButtons,
          chLayoutGlobalNavigationOperationTime, chTextGlobalNavigationBackCount,
          chTextGlobalNavigationOperationTime, chTextGlobalNavigationTitle,
          chViewGlobalNavigationBorder);
    }
    // id is the one set just before the failed lookup, so the message names exactly the child that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
