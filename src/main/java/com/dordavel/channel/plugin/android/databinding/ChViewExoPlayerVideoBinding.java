/*
 * Binds the video player layout: a FrameLayout root holding a ProgressBar and a PlayerView.
 * inflate creates the view tree and passes the root to bind. bind finds the progress bar and then
 * the player view, and throws with the first missing id's name. The returned holder lets callers
 * drive the player view and the progress indicator from one object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.com.google.android.exoplayer2.ui.PlayerView;

public final class ChViewExoPlayerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar chProgressExoPlayer;

  @NonNull
  public final PlayerView chVideoExoPlayer;

  /**
   * Private; only bind creates instances, after both child lookups have succeeded.
   */
  private ChViewExoPlayerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar chProgressExoPlayer, @NonNull PlayerView chVideoExoPlayer) {
    this.rootView = rootView;
    this.chProgressExoPlayer = chProgressExoPlayer;
    this.chVideoExoPlayer = chVideoExoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewExoPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root's XML layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewExoPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are built. attachToParent true relies on
    // a non-null parent at the addView call.
    View root = inflater.inflate(R.layout.ch_view_exo_player_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewExoPlayerVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ch_progressExoPlayer;
      // findViewById walks the root and its descendants. A matching id on a view of another type
      // throws ClassCastException on assignment.
      ProgressBar chProgressExoPlayer = rootView.findViewById(id);
      if (chProgressExoPlayer == null) {
        break missingId;
      }

      id = R.id.ch_videoExoPlayer;
      // If the progress bar exists but this lookup fails, id now holds R.id.ch_videoExoPlayer, and
      // that name goes into the exception.
      PlayerView chVideoExoPlayer = rootView.findViewById(id);
      if (chVideoExoPlayer == null) {
        break missingId;
      }

      // Casting to FrameLayout means the layout's root must be that type or a subclass of it.
      return new ChViewExoPlayerVideoBinding((FrameLayout) rootView, chProgressExoPlayer,
          chVideoExoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
