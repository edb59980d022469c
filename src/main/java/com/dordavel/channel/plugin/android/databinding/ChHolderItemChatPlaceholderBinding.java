/*
 * Gives typed access to the views of the chat placeholder row. inflate builds the tree from
 * R.layout.ch_holder_item_chat_placeholder and hands it to bind, which finds the avatar, the
 * operation-time icon and the description, name and operation-time texts by id. Every route to an
 * instance passes through bind's lookups, so a binding exists only when all five views were found,
 * and its final fields are never null.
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

public final class ChHolderItemChatPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarChatPlaceholder;

  @NonNull
  public final AppCompatImageView chIconChatPlaceholderOperationTime;

  @NonNull
  public final AppCompatTextView chTextChatPlaceholderDesc;

  @NonNull
  public final AppCompatTextView chTextChatPlaceholderName;

  @NonNull
  public final AppCompatTextView chTextChatPlaceholderOperationTime;

  /**
   * Private, so bind is the only caller, and it calls only after checking each argument for null.
   */
  private ChHolderItemChatPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarLayout chAvatarChatPlaceholder,
      @NonNull AppCompatImageView chIconChatPlaceholderOperationTime,
      @NonNull AppCompatTextView chTextChatPlaceholderDesc,
      @NonNull AppCompatTextView chTextChatPlaceholderName,
      @NonNull AppCompatTextView chTextChatPlaceholderOperationTime) {
    this.rootView = rootView;
    this.chAvatarChatPlaceholder = chAvatarChatPlaceholder;
    this.chIconChatPlaceholderOperationTime = chIconChatPlaceholderOperationTime;
    this.chTextChatPlaceholderDesc = chTextChatPlaceholderDesc;
    this.chTextChatPlaceholderName = chTextChatPlaceholderName;
    this.chTextChatPlaceholderOperationTime = chTextChatPlaceholderOperationTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemChatPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemChatPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself, not the parent. The parent, when
    // given, only supplies the root's layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.ch_holder_item_chat_placeholder, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemChatPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ch_avatarChatPlaceholder;
      AvatarLayout chAvatarChatPlaceholder = rootView.findViewById(id);
      if (chAvatarChatPlaceholder == null) {
        break missingId;
      }

      id = R.id.ch_iconChatPlaceholderOperationTime;
      AppCompatImageView chIconChatPlaceholderOperationTime = rootView.findViewById(id);
      if (chIconChatPlaceholderOperationTime == null) {
        break missingId;
      }

      id = R.id.ch_textChatPlaceholderDesc;
      AppCompatTextView chTextChatPlaceholderDesc = rootView.findViewById(id);
      if (chTextChatPlaceholderDesc == null) {
        break missingId;
      }

      id = R.id.ch_textChatPlaceholderName;
      AppCompatTextView chTextChatPlaceholderName = rootView.findViewById(id);
      if (chTextChatPlaceholderName == null) {
        break missingId;
      }

      id = R.id.ch_textChatPlaceholderOperationTime;
      AppCompatTextView chTextChatPlaceholderOperationTime = rootView.findViewById(id);
      if (chTextChatPlaceholderOperationTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChHolderItemChatPlaceholderBinding((LinearLayout) rootView, chAvatarChatPlaceholder,
          chIconChatPlaceholderOperationTime, chTextChatPlaceholderDesc, chTextChatPlaceholderName,
          chTextChatPlaceholderOperationTime);
    }
    // Reached only by a break, with id left at the view that failed. If the avatar is found but
    // the icon is not, id is R.id.ch_iconChatPlaceholderOperationTime, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
