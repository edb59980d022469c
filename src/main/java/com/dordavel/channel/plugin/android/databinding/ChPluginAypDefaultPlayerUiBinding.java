/*
 * Holds typed references to the views of the default player controls layout, so callers reach each
 * control through a field instead of repeated id lookups. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both routes end
 * in bind, which resolves all fifteen child views and hands them to the private constructor. Every
 * field is final and set once there, so a binding always reflects one inflated view tree. If any
 * expected id is absent, bind throws instead of returning a partly filled binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

import io.channel.libs.youtube.ui.views.YouTubePlayerSeekBar;

public final class ChPluginAypDefaultPlayerUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chImageAypMenuButton;

  @NonNull
  public final ImageView chImageAypPlayPauseButton;

  @NonNull
  public final ImageView chImageAypYoutubeButton;

  @NonNull
  public final ImageView chImageCustomActionLeftButton;

  @NonNull
  public final ImageView chImageCustomActionRightButton;

  @NonNull
  public final ImageView chImageFullScreenButton;

  @NonNull
  public final RelativeLayout chLayoutAypControlsContainer;

  @NonNull
  public final LinearLayout chLayoutAypExtraViewsContainer;

  @NonNull
  public final CircularProgressView chProgressAyp;

  @NonNull
  public final YouTubePlayerSeekBar chSeekAypYoutubePlayer;

  @NonNull
  public final TextView chTextAypLiveVideoIndicator;

  @NonNull
  public final TextView chTextAypVideoTitle;

  @NonNull
  public final View chViewAypDropShadowBottom;

  @NonNull
  public final View chViewAypDropShadowTop;

  @NonNull
  public final View chViewAypPanel;

  /**
   * Private, so instances come only from bind after each view has been found; the constructor just
   * stores the references.
   */
  private ChPluginAypDefaultPlayerUiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chImageAypMenuButton, @NonNull ImageView chImageAypPlayPauseButton,
      @NonNull ImageView chImageAypYoutubeButton,
      @NonNull ImageView chImageCustomActionLeftButton,
      @NonNull ImageView chImageCustomActionRightButton,
      @NonNull ImageView chImageFullScreenButton,
      @NonNull RelativeLayout chLayoutAypControlsContainer,
      @NonNull LinearLayout chLayoutAypExtraViewsContainer,
      @NonNull CircularProgressView chProgressAyp,
      @NonNull YouTubePlayerSeekBar chSeekAypYoutubePlayer,
      @NonNull TextView chTextAypLiveVideoIndicator, @NonNull TextView chTextAypVideoTitle,
      @NonNull View chViewAypDropShadowBottom, @NonNull View chViewAypDropShadowTop,
      @NonNull View chViewAypPanel) {
    this.rootView = rootView;
    this.chImageAypMenuButton = chImageAypMenuButton;
    this.chImageAypPlayPauseButton = chImageAypPlayPauseButton;
    this.chImageAypYoutubeButton = chImageAypYoutubeButton;
    this.chImageCustomActionLeftButton = chImageCustomActionLeftButton;
    this.chImageCustomActionRightButton = chImageCustomActionRightButton;
    this.chImageFullScreenButton = chImageFullScreenButton;
    this.chLayoutAypControlsContainer = chLayoutAypControlsContainer;
    this.chLayoutAypExtraViewsContainer = chLayoutAypExtraViewsContainer;
    this.chProgressAyp = chProgressAyp;
    this.chSeekAypYoutubePlayer = chSeekAypYoutubePlayer;
    this.chTextAypLiveVideoIndicator = chTextAypLiveVideoIndicator;
    this.chTextAypVideoTitle = chTextAypVideoTitle;
    this.chViewAypDropShadowBottom = chViewAypDropShadowBottom;
    this.chViewAypDropShadowTop = chViewAypDropShadowTop;
    this.chViewAypPanel = chViewAypPanel;
  }

  /**
   * Returns the same FrameLayout that was passed to bind; this is the view to add to a hierarchy
   * or set as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root element are not turned into
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ChPluginAypDefaultPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginAypDefaultPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching LayoutParams.
    // Attaching is always left false here and is done by the addView below when asked.
    View root = inflater.inflate(R.layout.ch_plugin_ayp_default_player_ui, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id under the given root in a fixed order and builds the binding. It
   * does not inflate anything, so the root must already contain the expected layout.
   */
  @NonNull
  public static ChPluginAypDefaultPlayerUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, then breaks out of this labeled block on a null
    // result, so the code after the block knows which id failed. For example, if the menu button
    // is found but the play/pause button is not, id still holds R.id.ch_imageAypPlayPauseButton
    // when the break runs, and the message names that view.
    missingId: {
      id = R.id.ch_imageAypMenuButton;
      ImageView chImageAypMenuButton = rootView.findViewById(id);
      if (chImageAypMenuButton == null) {
        break missingId;
      }

      id = R.id.ch_imageAypPlayPauseButton;
      ImageView chImageAypPlayPauseButton = rootView.findViewById(id);
      if (chImageAypPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.ch_imageAypYoutubeButton;
      ImageView chImageAypYoutubeButton = rootView.findViewById(id);
      if (chImageAypYoutubeButton == null) {
        break missingId;
      }

      id = R.id.ch_imageCustomActionLeftButton;
      ImageView chImageCustomActionLeftButton = rootView.findViewById(id);
      if (chImageCustomActionLeftButton == null) {
        break missingId;
      }

      id = R.id.ch_imageCustomActionRightButton;
      ImageView chImageCustomActionRightButton = rootView.findViewById(id);
      if (chImageCustomActionRightButton == null) {
        break missingId;
      }

      id = R.id.ch_imageFullScreenButton;
      ImageView chImageFullScreenButton = rootView.findViewById(id);
      if (chImageFullScreenButton == null) {
        break missingId;
      }

      id = R.id.ch_layoutAypControlsContainer;
      RelativeLayout chLayoutAypControlsContainer = rootView.findViewById(id);
      if (chLayoutAypControlsContainer == null) {
        break missingId;
      }

      id = R.id.ch_layoutAypExtraViewsContainer;
      LinearLayout chLayoutAypExtraViewsContainer = rootView.findViewById(id);
      if (chLayoutAypExtraViewsContainer == null) {
        break missingId;
      }

      id = R.id.ch_progressAyp;
      CircularProgressView chProgressAyp = rootView.findViewById(id);
      if (chProgressAyp == null) {
        break missingId;
      }

      id = R.id.ch_seekAypYoutubePlayer;
      YouTubePlayerSeekBar chSeekAypYoutubePlayer = rootView.findViewById(id);
      if (chSeekAypYoutubePlayer == null) {
        break missingId;
      }

      id = R.id.ch_textAypLiveVideoIndicator;
      TextView chTextAypLiveVideoIndicator = rootView.findViewById(id);
      if (chTextAypLiveVideoIndicator == null) {
        break missingId;
      }

      id = R.id.ch_textAypVideoTitle;
      TextView chTextAypVideoTitle = rootView.findViewById(id);
      if (chTextAypVideoTitle == null) {
        break missingId;
      }

      id = R.id.ch_viewAypDropShadowBottom;
      View chViewAypDropShadowBottom = rootView.findViewById(id);
      if (chViewAypDropShadowBottom == null) {
        break missingId;
      }

      id = R.id.ch_viewAypDropShadowTop;
      View chViewAypDropShadowTop = rootView.findViewById(id);
      if (chViewAypDropShadowTop == null) {
        break missingId;
      }

      id = R.id.ch_viewAypPanel;
      View chViewAypPanel = rootView.findViewById(id);
      if (chViewAypPanel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ChPluginAypDefaultPlayerUiBinding((FrameLayout) rootView, chImageAypMenuButton,
          chImageAypPlayPauseButton, chImageAypYoutubeButton, chImageCustomActionLeftButton,
          chImageCustomActionRightButton, chImageFullScreenButton, chLayoutAypControlsContainer,
          chLayoutAypExtraViewsContainer, chProgressAyp, chSeekAypYoutubePlayer,
          chTextAypLiveVideoIndicator, chTextAypVideoTitle, chViewAypDropShadowBottom,
          chViewAypDropShadowTop, chViewAypPanel);
    }
    // Turns the failing numeric id into its full resource name for the message, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
