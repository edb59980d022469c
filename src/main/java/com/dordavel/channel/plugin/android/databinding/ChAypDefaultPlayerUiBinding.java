/*
 * Holds typed references to the views of the ch_ayp_default_player_ui layout, whose root is a
 * FrameLayout. inflate creates the view tree and hands its root to bind. bind finds fifteen child
 * views by ID and throws NullPointerException naming the first one absent; otherwise it passes
 * them all to the private constructor. Each view is looked up once, so callers read these fields
 * instead of searching the tree again, and getRoot returns the root.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.libs.youtube.ui.views.YouTubePlayerSeekBar;

/**
 * Instances come only from bind, since the constructor is private, so every instance carries
 * non-null references to views that were present when bind ran.
 */
public final class ChAypDefaultPlayerUiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout chControlsContainer;

  @NonNull
  public final ImageView chCustomActionLeftButton;

  @NonNull
  public final ImageView chCustomActionRightButton;

  @NonNull
  public final View chDropShadowBottom;

  @NonNull
  public final View chDropShadowTop;

  @NonNull
  public final LinearLayout chExtraViewsContainer;

  @NonNull
  public final ImageView chFullscreenButton;

  @NonNull
  public final TextView chLiveVideoIndicator;

  @NonNull
  public final ImageView chMenuButton;

  @NonNull
  public final View chPanel;

  @NonNull
  public final ImageView chPlayPauseButton;

  @NonNull
  public final ProgressBar chProgress;

  @NonNull
  public final TextView chVideoTitle;

  @NonNull
  public final ImageView chYoutubeButton;

  @NonNull
  public final YouTubePlayerSeekBar chYoutubePlayerSeekbar;

  /**
   * Stores the looked-up views unchanged. The argument order must match the call in bind, where
   * several neighbours share a type (ImageView, View, TextView), so a swap would still compile but
   * bind the wrong view.
   */
  private ChAypDefaultPlayerUiBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout chControlsContainer, @NonNull ImageView chCustomActionLeftButton,
      @NonNull ImageView chCustomActionRightButton, @NonNull View chDropShadowBottom,
      @NonNull View chDropShadowTop, @NonNull LinearLayout chExtraViewsContainer,
      @NonNull ImageView chFullscreenButton, @NonNull TextView chLiveVideoIndicator,
      @NonNull ImageView chMenuButton, @NonNull View chPanel, @NonNull ImageView chPlayPauseButton,
      @NonNull ProgressBar chProgress, @NonNull TextView chVideoTitle,
      @NonNull ImageView chYoutubeButton, @NonNull YouTubePlayerSeekBar chYoutubePlayerSeekbar) {
    this.rootView = rootView;
    this.chControlsContainer = chControlsContainer;
    this.chCustomActionLeftButton = chCustomActionLeftButton;
    this.chCustomActionRightButton = chCustomActionRightButton;
    this.chDropShadowBottom = chDropShadowBottom;
    this.chDropShadowTop = chDropShadowTop;
    this.chExtraViewsContainer = chExtraViewsContainer;
    this.chFullscreenButton = chFullscreenButton;
    this.chLiveVideoIndicator = chLiveVideoIndicator;
    this.chMenuButton = chMenuButton;
    this.chPanel = chPanel;
    this.chPlayPauseButton = chPlayPauseButton;
    this.chProgress = chProgress;
    this.chVideoTitle = chVideoTitle;
    this.chYoutubeButton = chYoutubeButton;
    this.chYoutubePlayerSeekbar = chYoutubePlayerSeekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ChAypDefaultPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChAypDefaultPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // parameters here and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.ch_ayp_default_player_ui, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root, as long as it is a FrameLayout holding every ID below.
   */
  @NonNull
  public static ChAypDefaultPlayerUiBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes id before searching, so a break out of this labeled block leaves id
    // holding the ID that failed. The block's only normal exit is the return at its end.
    missingId: {
      id = R.id.ch_controls_container;
      // findViewById is generic, so a view that exists under this ID but is not a RelativeLayout
      // fails with ClassCastException here instead of being reported as missing.
      RelativeLayout chControlsContainer = rootView.findViewById(id);
      if (chControlsContainer == null) {
        break missingId;
      }

      id = R.id.ch_custom_action_left_button;
      ImageView chCustomActionLeftButton = rootView.findViewById(id);
      if (chCustomActionLeftButton == null) {
        break missingId;
      }

      id = R.id.ch_custom_action_right_button;
      ImageView chCustomActionRightButton = rootView.findViewById(id);
      if (chCustomActionRightButton == null) {
        break missingId;
      }

      id = R.id.ch_drop_shadow_bottom;
      View chDropShadowBottom = rootView.findViewById(id);
      if (chDropShadowBottom == null) {
        break missingId;
      }

      id = R.id.ch_drop_shadow_top;
      View chDropShadowTop = rootView.findViewById(id);
      if (chDropShadowTop == null) {
        break missingId;
      }

      id = R.id.ch_extra_views_container;
      LinearLayout chExtraViewsContainer = rootView.findViewById(id);
      if (chExtraViewsContainer == null) {
        break missingId;
      }

      id = R.id.ch_fullscreen_button;
      ImageView chFullscreenButton = rootView.findViewById(id);
      if (chFullscreenButton == null) {
        break missingId;
      }

      id = R.id.ch_live_video_indicator;
      TextView chLiveVideoIndicator = rootView.findViewById(id);
      if (chLiveVideoIndicator == null) {
        break missingId;
      }

      id = R.id.ch_menu_button;
      ImageView chMenuButton = rootView.findViewById(id);
      if (chMenuButton == null) {
        break missingId;
      }

      id = R.id.ch_panel;
      View chPanel = rootView.findViewById(id);
      if (chPanel == null) {
        break missingId;
      }

      id = R.id.ch_play_pause_button;
      ImageView chPlayPauseButton = rootView.findViewById(id);
      if (chPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.ch_progress;
      ProgressBar chProgress = rootView.findViewById(id);
      if (chProgress == null) {
        break missingId;
      }

      id = R.id.ch_video_title;
      TextView chVideoTitle = rootView.findViewById(id);
      if (chVideoTitle == null) {
        break missingId;
      }

      id = R.id.ch_youtube_button;
      ImageView chYoutubeButton = rootView.findViewById(id);
      if (chYoutubeButton == null) {
        break missingId;
      }

      id = R.id.ch_youtube_player_seekbar;
      YouTubePlayerSeekBar chYoutubePlayerSeekbar = rootView.findViewById(id);
      if (chYoutubePlayerSeekbar == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed. A non-FrameLayout root that
      // lacks a child is therefore reported as a missing view, while one that has them all throws
      // ClassCastException here.
      return new ChAypDefaultPlayerUiBinding((FrameLayout) rootView, chControlsContainer,
          chCustomActionLeftButton, chCustomActionRightButton, chDropShadowBottom,
          chDropShadowTop, chExtraViewsContainer, chFullscreenButton, chLiveVideoIndicator,
          chMenuButton, chPanel, chPlayPauseButton, chProgress, chVideoTitle, chYoutubeButton,
          chYoutubePlayerSeekbar);
    }
    // Turns the numeric ID into its full resource name. For example, if ch_progress is absent, the
    // lookups before it pass, id equals R.id.ch_progress, and the name has the
    // package:id/ch_progress form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch as a NullPointerException with that name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
