/*
 * Binds the attachment video player layout, a FrameLayout root wrapping one PlayerView, so callers
 * reach the player view through a field. Both inflate overloads route to bind, which fails with a
 * NullPointerException naming the ID when the PlayerView is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.com.google.android.exoplayer2.ui.PlayerView;

public final class ChViewAttachmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView chPlayerAttachment;

  private ChViewAttachmentVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView chPlayerAttachment) {
    this.rootView = rootView;
    this.chPlayerAttachment = chPlayerAttachment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewAttachmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewAttachmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind expects. attachToParent true adds it
    // to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ch_view_attachment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewAttachmentVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    missingId:
    {
      id = R.id.ch_playerAttachment;
      PlayerView chPlayerAttachment = rootView.findViewById(id);
      if (chPlayerAttachment == null) {
        break missingId;
      }

      // This line is reached only when the lookup succeeded; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new ChViewAttachmentVideoPlayerBinding((FrameLayout) rootView, chPlayerAttachment);
    }
    // getResourceName converts the ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
