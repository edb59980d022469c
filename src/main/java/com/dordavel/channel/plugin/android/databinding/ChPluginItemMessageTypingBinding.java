/*
 * Binds the typing indicator item layout: three avatar slots, an indicator image, a person count
 * text and the root LinearLayout itself. inflate builds the tree, optionally attaches it, then
 * calls bind. bind finds the children by id in a fixed order and throws naming the first one
 * missing. Unlike the other fields, chLayoutTypingRoot is not looked up: bind takes it from the
 * root, so it and getRoot refer to the same view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

public final class ChPluginItemMessageTypingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarFirst;

  @NonNull
  public final AvatarLayout chAvatarSecond;

  @NonNull
  public final AvatarLayout chAvatarThird;

  @NonNull
  public final ImageView chImageTypingIndicator;

  /**
   * Same object as rootView. It is set from the cast root in bind rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout chLayoutTypingRoot;

  @NonNull
  public final TextView chTextPersonCount;

  private ChPluginItemMessageTypingBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarLayout chAvatarFirst, @NonNull AvatarLayout chAvatarSecond,
      @NonNull AvatarLayout chAvatarThird, @NonNull ImageView chImageTypingIndicator,
      @NonNull LinearLayout chLayoutTypingRoot, @NonNull TextView chTextPersonCount) {
    this.rootView = rootView;
    this.chAvatarFirst = chAvatarFirst;
    this.chAvatarSecond = chAvatarSecond;
    this.chAvatarThird = chAvatarThird;
    this.chImageTypingIndicator = chImageTypingIndicator;
    this.chLayoutTypingRoot = chLayoutTypingRoot;
    this.chTextPersonCount = chTextPersonCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemMessageTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemMessageTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached here. addView below does that only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.ch_plugin_item_message_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemMessageTypingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ch_avatarFirst;
      AvatarLayout chAvatarFirst = rootView.findViewById(id);
      if (chAvatarFirst == null) {
        break missingId;
      }

      id = R.id.ch_avatarSecond;
      AvatarLayout chAvatarSecond = rootView.findViewById(id);
      if (chAvatarSecond == null) {
        break missingId;
      }

      id = R.id.ch_avatarThird;
      AvatarLayout chAvatarThird = rootView.findViewById(id);
      if (chAvatarThird == null) {
        break missingId;
      }

      id = R.id.ch_imageTypingIndicator;
      ImageView chImageTypingIndicator = rootView.findViewById(id);
      if (chImageTypingIndicator == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by casting instead of findViewById, and id is
      // not updated. A root that is not a LinearLayout throws ClassCastException here, before the
      // person count is looked up.
      LinearLayout chLayoutTypingRoot = (LinearLayout) rootView;

      id = R.id.ch_textPersonCount;
      TextView chTextPersonCount = rootView.findViewById(id);
      if (chTextPersonCount == null) {
        break missingId;
      }

      return new ChPluginItemMessageTypingBinding((LinearLayout) rootView, chAvatarFirst,
          chAvatarSecond, chAvatarThird, chImageTypingIndicator, chLayoutTypingRoot,
          chTextPersonCount);
    }
    // id holds the last id assigned before the failing lookup; for example, it is
    // R.id.ch_textPersonCount when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
