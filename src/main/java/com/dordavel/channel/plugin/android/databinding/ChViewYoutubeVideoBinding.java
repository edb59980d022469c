/*
 * Binds R.layout.ch_view_youtube_video, with a FrameLayout root, to a cover view, a ProgressBar
 * and a ChYouTubePlayerView. inflate forwards the root to bind. bind looks the three ids up in
 * order and constructs the binding only when none is absent; otherwise it throws
 * NullPointerException naming the first gap.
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

import io.channel.libs.youtube.player.views.ChYouTubePlayerView;

public final class ChViewYoutubeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View chLayoutYoutubePlayerCover;

  @NonNull
  public final ProgressBar chProgressYoutubePlayer;

  @NonNull
  public final ChYouTubePlayerView chVideoYoutubeVideo;

  /**
   * Private, so every instance comes from bind with three non-null views.
   */
  private ChViewYoutubeVideoBinding(@NonNull FrameLayout rootView,
      @NonNull View chLayoutYoutubePlayerCover,
      @NonNull ProgressBar chProgressYoutubePlayer,
      @NonNull ChYouTubePlayerView chVideoYoutubeVideo) {
    this.rootView = rootView;
    this.chLayoutYoutubePlayerCover = chLayoutYoutubePlayerCover;
    this.chProgressYoutubePlayer = chProgressYoutubePlayer;
    this.chVideoYoutubeVideo = chVideoYoutubeVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root itself for bind, and the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.ch_view_youtube_video, parent, false);
    // Requires a non-null parent when attaching; a null one throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewYoutubeVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If the cover is found but the progress bar is not, id holds ch_progressYoutubePlayer at the
    // break and the player view is never looked up.
    missingId: {
      id = R.id.ch_layoutYoutubePlayerCover;
      // Declared as plain View, so any view class under this id is accepted.
      View chLayoutYoutubePlayerCover = rootView.findViewById(id);
      if (chLayoutYoutubePlayerCover == null) {
        break missingId;
      }

      id = R.id.ch_progressYoutubePlayer;
      // Unlike the cover, this lookup and the next are typed, so a view of another class under
      // either id throws ClassCastException.
      ProgressBar chProgressYoutubePlayer = rootView.findViewById(id);
      if (chProgressYoutubePlayer == null) {
        break missingId;
      }

      id = R.id.ch_videoYoutubeVideo;
      ChYouTubePlayerView chVideoYoutubeVideo = rootView.findViewById(id);
      if (chVideoYoutubeVideo == null) {
        break missingId;
      }

      // A non-FrameLayout root throws ClassCastException, but only once all three lookups succeed.
      return new ChViewYoutubeVideoBinding((FrameLayout) rootView, chLayoutYoutubePlayerCover,
          chProgressYoutubePlayer, chVideoYoutubeVideo);
    }
    // The failing id's resource name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
