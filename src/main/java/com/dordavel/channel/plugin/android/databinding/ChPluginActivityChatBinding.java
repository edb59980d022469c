/*
 * Binds the ch_plugin_activity_chat layout, whose root is a FrameLayout, to typed fields for six
 * child views plus the root. Inflation goes through bind, which checks the children by id in field
 * order. It either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find. chChatRoot is not looked up but is
 * the root itself, so getRoot and chChatRoot return the same object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.NewMessageAlertView;
import com.dordavel.channel.plugin.android.view.scrollview.RecyclerBottomPlaceholderLayout;
import com.dordavel.channel.plugin.android.view.toast.DateToastView;

import io.channel.plugin.android.view.ChLoadWrapperLayout;

public final class ChPluginActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerBottomPlaceholderLayout chBottomLayoutChat;

  @NonNull
  public final FrameLayout chChatRoot;

  @NonNull
  public final ChLoadWrapperLayout chLoaderChat;

  @NonNull
  public final RecyclerView chRecyclerViewChat;

  @NonNull
  public final DateToastView chViewChatDateToast;

  @NonNull
  public final ChatInteractionView chViewChatInteraction;

  @NonNull
  public final NewMessageAlertView chViewNewMessageAlert;

  private ChPluginActivityChatBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerBottomPlaceholderLayout chBottomLayoutChat,
      @NonNull FrameLayout chChatRoot, @NonNull ChLoadWrapperLayout chLoaderChat,
      @NonNull RecyclerView chRecyclerViewChat, @NonNull DateToastView chViewChatDateToast,
      @NonNull ChatInteractionView chViewChatInteraction,
      @NonNull NewMessageAlertView chViewNewMessageAlert) {
    this.rootView = rootView;
    this.chBottomLayoutChat = chBottomLayoutChat;
    this.chChatRoot = chChatRoot;
    this.chLoaderChat = chLoaderChat;
    this.chRecyclerViewChat = chRecyclerViewChat;
    this.chViewChatDateToast = chViewChatDateToast;
    this.chViewChatInteraction = chViewChatInteraction;
    this.chViewNewMessageAlert = chViewNewMessageAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller adds getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params built from parent without
    // adding it. addView then attaches it only when attachToParent is true, and a null parent in
    // that case throws NullPointerException there.
    View root = inflater.inflate(R.layout.ch_plugin_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break carries it out of the block. If
    // ch_bottomLayoutChat is found but ch_loaderChat is not, id ends as R.id.ch_loaderChat and no
    // later view is searched.
    missingId: {
      id = R.id.ch_bottomLayoutChat;
      RecyclerBottomPlaceholderLayout chBottomLayoutChat = rootView.findViewById(id);
      if (chBottomLayoutChat == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing ch_bottomLayoutChat is reported as a
      // NullPointerException before a wrong root type can raise ClassCastException.
      FrameLayout chChatRoot = (FrameLayout) rootView;

      id = R.id.ch_loaderChat;
      ChLoadWrapperLayout chLoaderChat = rootView.findViewById(id);
      if (chLoaderChat == null) {
        break missingId;
      }

      id = R.id.ch_recyclerViewChat;
      RecyclerView chRecyclerViewChat = rootView.findViewById(id);
      if (chRecyclerViewChat == null) {
        break missingId;
      }

      id = R.id.ch_viewChatDateToast;
      DateToastView chViewChatDateToast = rootView.findViewById(id);
      if (chViewChatDateToast == null) {
        break missingId;
      }

      id = R.id.ch_viewChatInteraction;
      ChatInteractionView chViewChatInteraction = rootView.findViewById(id);
      if (chViewChatInteraction == null) {
        break missingId;
      }

      id = R.id.ch_viewNewMessageAlert;
      NewMessageAlertView chViewNewMessageAlert = rootView.findViewById(id);
      if (chViewNewMessageAlert == null) {
        break missingId;
      }

      return new ChPluginActivityChatBinding((FrameLayout) rootView, chBottomLayoutChat, chChatRoot,
          chLoaderChat, chRecyclerViewChat, chViewChatDateToast, chViewChatInteraction,
          chViewNewMessageAlert);
    }
    // Resolves the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
