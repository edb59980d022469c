/*
 * Holds a typed reference to the single player view of the video viewer layout, whose root is a
 * LinearLayout. Both inflate methods build the tree and pass it to bind, which looks up the player
 * and throws if it is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.com.google.android.exoplayer2.ui.PlayerView;

public final class ChPluginActivityVideoViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerView chViewVideoPlayer;

  private ChPluginActivityVideoViewerBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView chViewVideoPlayer) {
    this.rootView = rootView;
    this.chViewVideoPlayer = chViewVideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent. The
    // root is added by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_activity_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityVideoViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing player breaks out with id still set, so the message can name ch_viewVideoPlayer.
    // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = R.id.ch_viewVideoPlayer;
      PlayerView chViewVideoPlayer = rootView.findViewById(id);
      if (chViewVideoPlayer == null) {
        break missingId;
      }

      return new ChPluginActivityVideoViewerBinding((LinearLayout) rootView, chViewVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
