/*
 * Binds the chat list item layout to typed fields: a CardView containing an avatar, name, message,
 * time and badge texts, and a file row. inflate creates the tree from the layout resource and,
 * when asked, adds it to a parent. bind then finds the six children in a fixed order and passes
 * them to the private constructor. A binding is returned only when every child exists; otherwise
 * bind throws a NullPointerException naming the first id not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;

public final class ChPluginItemChatBinding implements ViewBinding {
  /**
   * Outermost view of the item. bind casts the root to CardView, so a root of any other type fails
   * there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarLayout chAvatarSingle;

  @NonNull
  public final CHTextView chTextUserChatBadge;

  @NonNull
  public final CHTextView chTextUserChatMessage;

  @NonNull
  public final CHTextView chTextUserChatName;

  @NonNull
  public final CHTextView chTextUserChatTime;

  @NonNull
  public final FileRowTextView chViewFileRow;

  /**
   * Reachable only from bind, so each reference it stores has already been checked for null.
   */
  private ChPluginItemChatBinding(@NonNull CardView rootView,
      @NonNull AvatarLayout chAvatarSingle, @NonNull CHTextView chTextUserChatBadge,
      @NonNull CHTextView chTextUserChatMessage, @NonNull CHTextView chTextUserChatName,
      @NonNull CHTextView chTextUserChatTime, @NonNull FileRowTextView chViewFileRow) {
    this.rootView = rootView;
    this.chAvatarSingle = chAvatarSingle;
    this.chTextUserChatBadge = chTextUserChatBadge;
    this.chTextUserChatMessage = chTextUserChatMessage;
    this.chTextUserChatName = chTextUserChatName;
    this.chTextUserChatTime = chTextUserChatTime;
    this.chViewFileRow = chViewFileRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by addView below instead,
    // which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.ch_plugin_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from the avatar to the file row. The first null breaks out with id still naming
    // that view, so later lookups are skipped.
    missingId: {
      id = R.id.ch_avatarSingle;
      AvatarLayout chAvatarSingle = rootView.findViewById(id);
      if (chAvatarSingle == null) {
        break missingId;
      }

      id = R.id.ch_textUserChatBadge;
      CHTextView chTextUserChatBadge = rootView.findViewById(id);
      if (chTextUserChatBadge == null) {
        break missingId;
      }

      id = R.id.ch_textUserChatMessage;
      CHTextView chTextUserChatMessage = rootView.findViewById(id);
      if (chTextUserChatMessage == null) {
        break missingId;
      }

      id = R.id.ch_textUserChatName;
      CHTextView chTextUserChatName = rootView.findViewById(id);
      if (chTextUserChatName == null) {
        break missingId;
      }

      id = R.id.ch_textUserChatTime;
      CHTextView chTextUserChatTime = rootView.findViewById(id);
      if (chTextUserChatTime == null) {
        break missingId;
      }

      id = R.id.ch_viewFileRow;
      FileRowTextView chViewFileRow = rootView.findViewById(id);
      if (chViewFileRow == null) {
        break missingId;
      }

      // All six lookups succeeded here; the cast throws if the root is not a CardView.
      return new ChPluginItemChatBinding((CardView) rootView, chAvatarSingle, chTextUserChatBadge,
          chTextUserChatMessage, chTextUserChatName, chTextUserChatTime, chViewFileRow);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
