/*
 * Wraps the ch_dialog_bottom_sheet_app_messenger layout in typed fields: a LinearLayout root with
 * one BezierButton and one LoungeIntegrationView. inflate creates the views, and bind resolves
 * both children by ID. bind returns a binding only when both are found; otherwise it throws with
 * the name of the first missing ID.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;

import io.channel.plugin.android.feature.lounge.view.LoungeIntegrationView;

public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezierButton chButtonDialogAppMessenger;

  @NonNull
  public final LoungeIntegrationView chViewDialogAppMessengerIntegration;

  private ChDialogBottomSheetAppMessengerBinding(@NonNull LinearLayout rootView,
      @NonNull BezierButton chButtonDialogAppMessenger,
      @NonNull LoungeIntegrationView chViewDialogAppMessengerIntegration) {
    this.rootView = rootView;
    this.chButtonDialogAppMessenger = chButtonDialogAppMessenger;
    this.chViewDialogAppMessengerIntegration = chViewDialogAppMessengerIntegration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The root is attached below, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChDialogBottomSheetAppMessengerBinding bind(@NonNull View rootView) {
    // If the button lookup fails, id still holds ch_buttonDialogAppMessenger and the integration
    // view is never searched for.
    int id;
    missingId: {
      id = R.id.ch_buttonDialogAppMessenger;
      BezierButton chButtonDialogAppMessenger = rootView.findViewById(id);
      if (chButtonDialogAppMessenger == null) {
        break missingId;
      }

      id = R.id.ch_viewDialogAppMessengerIntegration;
      LoungeIntegrationView chViewDialogAppMessengerIntegration = rootView.findViewById(id);
      if (chViewDialogAppMessengerIntegration == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ChDialogBottomSheetAppMessengerBinding((LinearLayout) rootView,
          chButtonDialogAppMessenger, chViewDialogAppMessengerIntegration);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
