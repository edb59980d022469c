/*
 * Binds the host-message row layout, a ConstraintLayout, to typed fields for its avatar, name,
 * date, message text, form, action-button flow, translate guide and padding views. Either inflate
 * overload inflates the layout and passes the tree to bind. bind looks up the required children in
 * a fixed order, stops at the first one missing and reports its resource name in a
 * NullPointerException. Only when every lookup succeeds is the holder built; its final fields then
 * keep the views found at that time for callers to fill in.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.UserMessageTextView;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.ChEndFlowLayout;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

import io.channel.plugin.android.view.form.FormContainerView;

public final class ChHolderHostMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarMessageHolder;

  /**
   * Declared as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View chDummyMessageHolderContainer;

  @NonNull
  public final FormContainerView chFormHostMessage;

  /**
   * The same object as the one getRoot returns, taken from the root by cast rather than found by
   * id.
   */
  @NonNull
  public final ConstraintLayout chLayoutHolderHostMessage;

  @NonNull
  public final ChEndFlowLayout chLayoutMessageContentActionButtons;

  @NonNull
  public final LinearLayout chLayoutMessageHolderContents;

  @NonNull
  public final CHTextView chTextHostMessageTranslateGuide;

  @NonNull
  public final TextView chTextMessageHolderDate;

  @NonNull
  public final AppCompatTextView chTextMessageHolderName;

  @NonNull
  public final UserMessageTextView chTextMessageSupportBot;

  @NonNull
  public final View chViewMessageHolderTailPadding;

  @NonNull
  public final HostMessageTextView chViewMessageHolderText;

  /**
   * Private, so instances come only from bind, which passes just views it has found.
   */
  private ChHolderHostMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarLayout chAvatarMessageHolder, @NonNull View chDummyMessageHolderContainer,
      @NonNull FormContainerView chFormHostMessage,
      @NonNull ConstraintLayout chLayoutHolderHostMessage,
      @NonNull ChEndFlowLayout chLayoutMessageContentActionButtons,
      @NonNull LinearLayout chLayoutMessageHolderContents,
      @NonNull CHTextView chTextHostMessageTranslateGuide,
      @NonNull TextView chTextMessageHolderDate,
      @NonNull AppCompatTextView chTextMessageHolderName,
      @NonNull UserMessageTextView chTextMessageSupportBot,
      @NonNull View chViewMessageHolderTailPadding,
      @NonNull HostMessageTextView chViewMessageHolderText) {
    this.rootView = rootView;
    this.chAvatarMessageHolder = chAvatarMessageHolder;
    this.chDummyMessageHolderContainer = chDummyMessageHolderContainer;
    this.chFormHostMessage = chFormHostMessage;
    this.chLayoutHolderHostMessage = chLayoutHolderHostMessage;
    this.chLayoutMessageContentActionButtons = chLayoutMessageContentActionButtons;
    this.chLayoutMessageHolderContents = chLayoutMessageHolderContents;
    this.chTextHostMessageTranslateGuide = chTextHostMessageTranslateGuide;
    this.chTextMessageHolderDate = chTextMessageHolderDate;
    this.chTextMessageHolderName = chTextMessageHolderName;
    this.chTextMessageSupportBot = chTextMessageSupportBot;
    this.chViewMessageHolderTailPadding = chViewMessageHolderTailPadding;
    this.chViewMessageHolderText = chViewMessageHolderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderHostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderHostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters because inflation does not attach. The
    // view is added on the next line when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_holder_host_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderHostMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declared order and only the first missing view is reported. For example, with
    // both the avatar and the date view absent, the message names ch_avatarMessageHolder.
    missingId: {
      AvatarLayout chAvatarMessageHolder = rootView.findViewById(R.id.ch_avatarMessageHolder);
      if (chAvatarMessageHolder == null) {
        id = R.id.ch_avatarMessageHolder;
        break missingId;
      }

      View chDummyMessageHolderContainer = rootView.findViewById(R.id.ch_dummyMessageHolderContainer);
      if (chDummyMessageHolderContainer == null) {
        id = R.id.ch_dummyMessageHolderContainer;
        break missingId;
      }

      FormContainerView chFormHostMessage = rootView.findViewById(R.id.ch_formHostMessage);
      if (chFormHostMessage == null) {
        id = R.id.ch_formHostMessage;
        break missingId;
      }

      // The root is cast here, midway through the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after the avatar, dummy container and form were
      // found; if one of those is missing, its NullPointerException comes first.
      ConstraintLayout chLayoutHolderHostMessage = (ConstraintLayout) rootView;

      ChEndFlowLayout chLayoutMessageContentActionButtons = rootView.findViewById(R.id.ch_layoutMessageContentActionButtons);
      if (chLayoutMessageContentActionButtons == null) {
        id = R.id.ch_layoutMessageContentActionButtons;
        break missingId;
      }

      LinearLayout chLayoutMessageHolderContents = rootView.findViewById(R.id.ch_layoutMessageHolderContents);
      if (chLayoutMessageHolderContents == null) {
        id = R.id.ch_layoutMessageHolderContents;
        break missingId;
      }

      CHTextView chTextHostMessageTranslateGuide = rootView.findViewById(R.id.ch_textHostMessageTranslateGuide);
      if (chTextHostMessageTranslateGuide == null) {
        id = R.id.ch_textHostMessageTranslateGuide;
        break missingId;
      }

      TextView chTextMessageHolderDate = rootView.findViewById(R.id.ch_textMessageHolderDate);
      if (chTextMessageHolderDate == null) {
        id = R.id.ch_textMessageHolderDate;
        break missingId;
      }

      AppCompatTextView chTextMessageHolderName = rootView.findViewById(R.id.ch_textMessageHolderName);
      if (chTextMessageHolderName == null) {
        id = R.id.ch_textMessageHolderName;
        break missingId;
      }

      UserMessageTextView chTextMessageSupportBot = rootView.findViewById(R.id.ch_textMessageSupportBot);
      if (chTextMessageSupportBot == null) {
        id = R.id.ch_textMessageSupportBot;
        break missingId;
      }

      View chViewMessageHolderTailPadding = rootView.findViewById(R.id.ch_viewMessageHolderTailPadding);
      if (chViewMessageHolderTailPadding == null) {
        id = R.id.ch_viewMessageHolderTailPadding;
        break missingId;
      }

      // The last required lookup; once it passes, all eleven id lookups have succeeded.
      HostMessageTextView chViewMessageHolderText = rootView.findViewById(R.id.ch_viewMessageHolderText);
      if (chViewMessageHolderText == null) {
        id = R.id.ch_viewMessageHolderText;
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object as
      // chLayoutHolderHostMessage.
      return new ChHolderHostMessageBinding((ConstraintLayout) rootView, chAvatarMessageHolder,
          chDummyMessageHolderContainer, chFormHostMessage, chLayoutHolderHostMessage,
          chLayoutMessageContentActionButtons, chLayoutMessageHolderContents,
          chTextHostMessageTranslateGuide, chTextMessageHolderDate, chTextMessageHolderName,
          chTextMessageSupportBot, chViewMessageHolderTailPadding, chViewMessageHolderText);
    }
    // id holds the value set just before the break, so the name resolved here is the first view
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
