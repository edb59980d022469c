/*
 * Binds the chat-start layout, whose root CardView is itself exposed as chCardChatStartButton next
 * to an image, an inner LinearLayout and a text view. bind casts the root first and then finds the
 * three children by ID. It throws a NullPointerException with the resource name of the first child
 * that is missing. Both inflate overloads end in bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

public final class ChPluginViewChatStartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it from the root rather than by ID.
   */
  @NonNull
  public final CardView chCardChatStartButton;

  @NonNull
  public final AppCompatImageView chImageChatStartButton;

  @NonNull
  public final LinearLayout chLayoutChatStartButton;

  @NonNull
  public final CHTextView chTextChatStartButton;

  private ChPluginViewChatStartBinding(@NonNull CardView rootView,
      @NonNull CardView chCardChatStartButton, @NonNull AppCompatImageView chImageChatStartButton,
      @NonNull LinearLayout chLayoutChatStartButton, @NonNull CHTextView chTextChatStartButton) {
    this.rootView = rootView;
    this.chCardChatStartButton = chCardChatStartButton;
    this.chImageChatStartButton = chImageChatStartButton;
    this.chLayoutChatStartButton = chLayoutChatStartButton;
    this.chTextChatStartButton = chTextChatStartButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewChatStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewChatStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attachment to the check below; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.ch_plugin_view_chat_start, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewChatStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID check, so a root that is not a CardView throws a
      // ClassCastException at once. Each break comes after an assignment to id, so id is always
      // set when the throw is reached.
      CardView chCardChatStartButton = (CardView) rootView;

      id = R.id.ch_imageChatStartButton;
      AppCompatImageView chImageChatStartButton = rootView.findViewById(id);
      if (chImageChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatStartButton;
      LinearLayout chLayoutChatStartButton = rootView.findViewById(id);
      if (chLayoutChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_textChatStartButton;
      CHTextView chTextChatStartButton = rootView.findViewById(id);
      if (chTextChatStartButton == null) {
        break missingId;
      }

      return new ChPluginViewChatStartBinding((CardView) rootView, chCardChatStartButton,
          chImageChatStartButton, chLayoutChatStartButton, chTextChatStartButton);
    }
    // id holds the ID of the lookup that failed; for example, if the image was found but the inner
    // layout was not, the message names ch_layoutChatStartButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
