/*
 * Binds the lounge chats layout, a LinearLayout root with five required children: a LinearLayout,
 * an image view and a CircularProgressView in the header, plus a RecyclerView and a
 * LoungeChatsLabelView. inflate creates the tree from the layout resource and passes it to bind.
 * bind checks the ids in declaration order and leaves the labeled block on the first null, so the
 * remembered id becomes the NullPointerException message. The holder is built only when all five
 * lookups succeed, so every public field is non-null for the binding's lifetime.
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
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

import io.channel.plugin.android.feature.lounge.view.LoungeChatsLabelView;

public final class ChViewLoungeChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chButtonLoungeChatsHeaderItemRead;

  @NonNull
  public final AppCompatImageView chImageLoungeChatsHeaderItemRead;

  @NonNull
  public final CircularProgressView chProgressLoungeChatsHeaderItemRead;

  @NonNull
  public final RecyclerView chRecyclerViewLoungeChats;

  @NonNull
  public final LoungeChatsLabelView chViewLoungeChatsLabel;

  /**
   * Private so the only way to get an instance is through bind, which has already verified all
   * five views.
   */
  private ChViewLoungeChatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chButtonLoungeChatsHeaderItemRead,
      @NonNull AppCompatImageView chImageLoungeChatsHeaderItemRead,
      @NonNull CircularProgressView chProgressLoungeChatsHeaderItemRead,
      @NonNull RecyclerView chRecyclerViewLoungeChats,
      @NonNull LoungeChatsLabelView chViewLoungeChatsLabel) {
    this.rootView = rootView;
    this.chButtonLoungeChatsHeaderItemRead = chButtonLoungeChatsHeaderItemRead;
    this.chImageLoungeChatsHeaderItemRead = chImageLoungeChatsHeaderItemRead;
    this.chProgressLoungeChatsHeaderItemRead = chProgressLoungeChatsHeaderItemRead;
    this.chRecyclerViewLoungeChats = chRecyclerViewLoungeChats;
    this.chViewLoungeChatsLabel = chViewLoungeChatsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and calling addView separately keeps attachment optional, but it means a
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_lounge_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeChatsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the view whose lookup
    // failed.
    int id;
    missingId: {
      // The three header lookups run first, so a layout missing both a header view and the
      // RecyclerView reports only the header id.
      id = R.id.ch_buttonLoungeChatsHeaderItemRead;
      LinearLayout chButtonLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chButtonLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_imageLoungeChatsHeaderItemRead;
      AppCompatImageView chImageLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chImageLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_progressLoungeChatsHeaderItemRead;
      CircularProgressView chProgressLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chProgressLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_recyclerViewLoungeChats;
      // findViewById searches the entire subtree under rootView, so these views need not be direct
      // children of the root.
      RecyclerView chRecyclerViewLoungeChats = rootView.findViewById(id);
      if (chRecyclerViewLoungeChats == null) {
        break missingId;
      }

      id = R.id.ch_viewLoungeChatsLabel;
      LoungeChatsLabelView chViewLoungeChatsLabel = rootView.findViewById(id);
      if (chViewLoungeChatsLabel == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; if the layout's root has another type, this throws
      // ClassCastException even though all children were found.
      return new ChViewLoungeChatsBinding((LinearLayout) rootView, chButtonLoungeChatsHeaderItemRead,
          chImageLoungeChatsHeaderItemRead, chProgressLoungeChatsHeaderItemRead,
          chRecyclerViewLoungeChats, chViewLoungeChatsLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
