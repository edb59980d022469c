/*
 * Binds R.layout.ch_view_youtube_video_player, with a FrameLayout root, to its one
 * ChYouTubePlayerView. inflate forwards the root to bind. bind returns the binding when the player
 * id resolves and throws NullPointerException naming that id when it does not.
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

import io.channel.libs.youtube.player.views.ChYouTubePlayerView;

public final class ChViewYoutubeVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChYouTubePlayerView chPlayerYouTube;

  /**
   * Reached only from bind, after the player lookup is non-null.
   */
  private ChViewYoutubeVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ChYouTubePlayerView chPlayerYouTube) {
    this.rootView = rootView;
    this.chPlayerYouTube = chPlayerYouTube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewYoutubeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewYoutubeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent, and bind searches
    // from it.
    View root = inflater.inflate(R.layout.ch_view_youtube_video_player, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewYoutubeVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A view under this id that is not a ChYouTubePlayerView throws ClassCastException on
      // assignment.
      id = R.id.ch_playerYouTube;
      ChYouTubePlayerView chPlayerYouTube = rootView.findViewById(id);
      if (chPlayerYouTube == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new ChViewYoutubeVideoPlayerBinding((FrameLayout) rootView, chPlayerYouTube);
    }
    // id can only be ch_playerYouTube here, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
