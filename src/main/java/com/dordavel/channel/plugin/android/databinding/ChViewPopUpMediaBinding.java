/*
 * Holds an inflated R.layout.ch_view_pop_up_media tree together with direct references to four
 * views inside it, so callers do not have to look them up again. Each inflate overload inflates
 * the layout and hands the root to bind. bind resolves each view by id in a fixed order and calls
 * the private constructor only when all four are found. The root must be a FrameLayout; getRoot
 * returns it, and the public fields keep the views bind found for as long as the binding exists.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.video.PopupExoPlayerVideoView;
import io.channel.plugin.android.view.video.PopupYouTubeVideoView;

public final class ChViewPopUpMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PopupExoPlayerVideoView chExoPlayerPopupMedia;

  @NonNull
  public final AppCompatImageView chImagePopupMedia;

  @NonNull
  public final FrameLayout chLayoutPopupMediaVideo;

  @NonNull
  public final PopupYouTubeVideoView chYouTubePopupMedia;

  /**
   * Private, so bind is the only caller, and it passes views only after each null check has
   * passed.
   */
  private ChViewPopUpMediaBinding(@NonNull FrameLayout rootView,
      @NonNull PopupExoPlayerVideoView chExoPlayerPopupMedia,
      @NonNull AppCompatImageView chImagePopupMedia,
      @NonNull FrameLayout chLayoutPopupMediaVideo,
      @NonNull PopupYouTubeVideoView chYouTubePopupMedia) {
    this.rootView = rootView;
    this.chExoPlayerPopupMedia = chExoPlayerPopupMedia;
    this.chImagePopupMedia = chImagePopupMedia;
    this.chLayoutPopupMediaVideo = chLayoutPopupMediaVideo;
    this.chYouTubePopupMedia = chYouTubePopupMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewPopUpMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not built from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewPopUpMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root rather than the parent, so bind
    // searches the right tree; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.ch_view_pop_up_media, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewPopUpMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and id always holds the id being checked. For example, if
    // ch_exoPlayerPopupMedia is found but ch_imagePopupMedia is not, the break leaves id set to
    // ch_imagePopupMedia and the last two ids are never searched.
    missingId: {
      id = R.id.ch_exoPlayerPopupMedia;
      // findViewById casts to the declared type, so a view with this id but a different class
      // throws ClassCastException rather than breaking out.
      PopupExoPlayerVideoView chExoPlayerPopupMedia = rootView.findViewById(id);
      if (chExoPlayerPopupMedia == null) {
        break missingId;
      }

      id = R.id.ch_imagePopupMedia;
      AppCompatImageView chImagePopupMedia = rootView.findViewById(id);
      if (chImagePopupMedia == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopupMediaVideo;
      FrameLayout chLayoutPopupMediaVideo = rootView.findViewById(id);
      if (chLayoutPopupMediaVideo == null) {
        break missingId;
      }

      id = R.id.ch_youTubePopupMedia;
      PopupYouTubeVideoView chYouTubePopupMedia = rootView.findViewById(id);
      if (chYouTubePopupMedia == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ChViewPopUpMediaBinding((FrameLayout) rootView, chExoPlayerPopupMedia,
          chImagePopupMedia, chLayoutPopupMediaVideo, chYouTubePopupMedia);
    }
    // getResourceName gives the full "package:type/entry" form of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
