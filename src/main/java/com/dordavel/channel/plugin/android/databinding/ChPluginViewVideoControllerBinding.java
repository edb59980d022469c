/*
 * Binds the video controller layout, giving callers typed references to its text readouts, image
 * buttons and DefaultTimeBar under a LinearLayout root. Both inflate overloads inflate the layout
 * resource and hand the tree to bind. bind resolves all eight required views before the private
 * constructor runs, so code driving playback can use every field without null checks.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ChPluginViewVideoControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chExoDuration;

  @NonNull
  public final ImageButton chExoFfwd;

  @NonNull
  public final ImageButton chExoPause;

  @NonNull
  public final ImageButton chExoPlay;

  @NonNull
  public final TextView chExoPosition;

  @NonNull
  public final DefaultTimeBar chExoProgress;

  @NonNull
  public final ImageButton chExoRew;

  /**
   * Unlike the other fields, this one is found by R.id.exo_download, without the ch_ prefix, so
   * bind depends on the layout keeping that exact ID.
   */
  @NonNull
  public final ImageButton exoDownload;

  private ChPluginViewVideoControllerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chExoDuration, @NonNull ImageButton chExoFfwd,
      @NonNull ImageButton chExoPause, @NonNull ImageButton chExoPlay,
      @NonNull TextView chExoPosition, @NonNull DefaultTimeBar chExoProgress,
      @NonNull ImageButton chExoRew, @NonNull ImageButton exoDownload) {
    this.rootView = rootView;
    this.chExoDuration = chExoDuration;
    this.chExoFfwd = chExoFfwd;
    this.chExoPause = chExoPause;
    this.chExoPlay = chExoPlay;
    this.chExoPosition = chExoPosition;
    this.chExoProgress = chExoProgress;
    this.chExoRew = chExoRew;
    this.exoDownload = exoDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root that bind needs.
    // Attaching afterwards with addView gives the same tree under parent, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewVideoControllerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    // Lookups follow the field order, and each assigns id before searching, so when several views
    // are absent the message reports the earliest one. With only ch_exo_play missing, id holds
    // R.id.ch_exo_play at the break and that name is reported.
    missingId:
    {
      id = R.id.ch_exo_duration;
      TextView chExoDuration = rootView.findViewById(id);
      if (chExoDuration == null) {
        break missingId;
      }

      id = R.id.ch_exo_ffwd;
      ImageButton chExoFfwd = rootView.findViewById(id);
      if (chExoFfwd == null) {
        break missingId;
      }

      id = R.id.ch_exo_pause;
      ImageButton chExoPause = rootView.findViewById(id);
      if (chExoPause == null) {
        break missingId;
      }

      id = R.id.ch_exo_play;
      ImageButton chExoPlay = rootView.findViewById(id);
      if (chExoPlay == null) {
        break missingId;
      }

      id = R.id.ch_exo_position;
      TextView chExoPosition = rootView.findViewById(id);
      if (chExoPosition == null) {
        break missingId;
      }

      id = R.id.ch_exo_progress;
      DefaultTimeBar chExoProgress = rootView.findViewById(id);
      if (chExoProgress == null) {
        break missingId;
      }

      id = R.id.ch_exo_rew;
      ImageButton chExoRew = rootView.findViewById(id);
      if (chExoRew == null) {
        break missingId;
      }

      id = R.id.exo_download;
      ImageButton exoDownload = rootView.findViewById(id);
      if (exoDownload == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; any other root type
      // throws ClassCastException.
      return new ChPluginViewVideoControllerBinding((LinearLayout) rootView, chExoDuration,
          chExoFfwd, chExoPause, chExoPlay, chExoPosition, chExoProgress, chExoRew,
          exoDownload);
    }
    // This point is reached only through a break, so id is always assigned here; getResourceName
    // gives the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
