/*
 * Binds the ch_plugin_activity_chats layout, whose root is a LinearLayout, to nine typed child
 * views. Both inflate overloads end in bind, which looks up each child by id in the order the
 * fields are declared and stops at the first miss. On a miss it throws a NullPointerException with
 * that id's resource name. Only when all nine are present does it cast the root and call the
 * private constructor, so every public field of a returned instance is non-null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

public final class ChPluginActivityChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chButtonChatsHeaderItemRead;

  @NonNull
  public final ChatStartButton chButtonChatsStartNewChat;

  @NonNull
  public final AppCompatImageView chImageChatsHeaderItemRead;

  @NonNull
  public final LinearLayout chLayoutChats;

  @NonNull
  public final LinearLayout chLayoutChatsEmpty;

  @NonNull
  public final ErrorRefreshView chLayoutErrorRefreshChats;

  @NonNull
  public final CircularProgressView chProgressChats;

  @NonNull
  public final CircularProgressView chProgressChatsHeaderItemRead;

  @NonNull
  public final RecyclerView chRecyclerViewChats;

  private ChPluginActivityChatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chButtonChatsHeaderItemRead,
      @NonNull ChatStartButton chButtonChatsStartNewChat,
      @NonNull AppCompatImageView chImageChatsHeaderItemRead, @NonNull LinearLayout chLayoutChats,
      @NonNull LinearLayout chLayoutChatsEmpty,
      @NonNull ErrorRefreshView chLayoutErrorRefreshChats,
      @NonNull CircularProgressView chProgressChats,
      @NonNull CircularProgressView chProgressChatsHeaderItemRead,
      @NonNull RecyclerView chRecyclerViewChats) {
    this.rootView = rootView;
    this.chButtonChatsHeaderItemRead = chButtonChatsHeaderItemRead;
    this.chButtonChatsStartNewChat = chButtonChatsStartNewChat;
    this.chImageChatsHeaderItemRead = chImageChatsHeaderItemRead;
    this.chLayoutChats = chLayoutChats;
    this.chLayoutChatsEmpty = chLayoutChatsEmpty;
    this.chLayoutErrorRefreshChats = chLayoutErrorRefreshChats;
    this.chProgressChats = chProgressChats;
    this.chProgressChatsHeaderItemRead = chProgressChatsHeaderItemRead;
    this.chRecyclerViewChats = chRecyclerViewChats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned unattached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the layout's root, which bind needs. The
    // parent, when given, still supplies layout params, and the addView below attaches the root
    // only on request. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.ch_plugin_activity_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityChatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // was missing. For example, if the first five views exist but ch_layoutErrorRefreshChats does
    // not, id is R.id.ch_layoutErrorRefreshChats on exit and the progress and recycler lookups are
    // skipped.
    missingId: {
      id = R.id.ch_buttonChatsHeaderItemRead;
      // findViewById's result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException here rather than the missing-view
      // NullPointerException; the same holds for every lookup below.
      LinearLayout chButtonChatsHeaderItemRead = rootView.findViewById(id);
      if (chButtonChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_buttonChatsStartNewChat;
      ChatStartButton chButtonChatsStartNewChat = rootView.findViewById(id);
      if (chButtonChatsStartNewChat == null) {
        break missingId;
      }

      id = R.id.ch_imageChatsHeaderItemRead;
      AppCompatImageView chImageChatsHeaderItemRead = rootView.findViewById(id);
      if (chImageChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_layoutChats;
      LinearLayout chLayoutChats = rootView.findViewById(id);
      if (chLayoutChats == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatsEmpty;
      LinearLayout chLayoutChatsEmpty = rootView.findViewById(id);
      if (chLayoutChatsEmpty == null) {
        break missingId;
      }

      id = R.id.ch_layoutErrorRefreshChats;
      ErrorRefreshView chLayoutErrorRefreshChats = rootView.findViewById(id);
      if (chLayoutErrorRefreshChats == null) {
        break missingId;
      }

      id = R.id.ch_progressChats;
      CircularProgressView chProgressChats = rootView.findViewById(id);
      if (chProgressChats == null) {
        break missingId;
      }

      id = R.id.ch_progressChatsHeaderItemRead;
      CircularProgressView chProgressChatsHeaderItemRead = rootView.findViewById(id);
      if (chProgressChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_recyclerViewChats;
      RecyclerView chRecyclerViewChats = rootView.findViewById(id);
      if (chRecyclerViewChats == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ChPluginActivityChatsBinding((LinearLayout) rootView, chButtonChatsHeaderItemRead,
          chButtonChatsStartNewChat, chImageChatsHeaderItemRead, chLayoutChats, chLayoutChatsEmpty,
          chLayoutErrorRefreshChats, chProgressChats, chProgressChatsHeaderItemRead,
          chRecyclerViewChats);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
