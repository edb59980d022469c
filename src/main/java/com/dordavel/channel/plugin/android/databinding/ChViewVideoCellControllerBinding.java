/*
 * Binds R.layout.ch_view_video_cell_controller, with a FrameLayout root, to five views: three
 * FrameLayouts and two ChBorderLayouts. The inflate overloads inflate the layout and forward its
 * root to bind. bind checks the five ids in field order and stops at the first one it cannot find.
 * The binding is built only when all five are present, and getRoot returns the root frame.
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
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChViewVideoCellControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chButtonVideoFullscreen;

  @NonNull
  public final FrameLayout chButtonVideoVolumeOff;

  @NonNull
  public final FrameLayout chButtonVideoVolumeOn;

  @NonNull
  public final ChBorderLayout chExoPause;

  @NonNull
  public final ChBorderLayout chExoPlay;

  /**
   * Private; its only caller is bind, after all five views are non-null.
   */
  private ChViewVideoCellControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chButtonVideoFullscreen,
      @NonNull FrameLayout chButtonVideoVolumeOff,
      @NonNull FrameLayout chButtonVideoVolumeOn,
      @NonNull ChBorderLayout chExoPause,
      @NonNull ChBorderLayout chExoPlay) {
    this.rootView = rootView;
    this.chButtonVideoFullscreen = chButtonVideoFullscreen;
    this.chButtonVideoVolumeOff = chButtonVideoVolumeOff;
    this.chButtonVideoVolumeOn = chButtonVideoVolumeOn;
    this.chExoPause = chExoPause;
    this.chExoPlay = chExoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewVideoCellControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewVideoCellControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the controller root, not the parent, so bind searches the correct
    // tree.
    View root = inflater.inflate(R.layout.ch_view_video_cell_controller, parent, false);
    // A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewVideoCellControllerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported. For example, if the three buttons are found
    // but ch_exo_pause is not, the message names ch_exo_pause and ch_exo_play is never searched.
    missingId: {
      id = R.id.ch_buttonVideoFullscreen;
      FrameLayout chButtonVideoFullscreen = rootView.findViewById(id);
      if (chButtonVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.ch_buttonVideoVolumeOff;
      FrameLayout chButtonVideoVolumeOff = rootView.findViewById(id);
      if (chButtonVideoVolumeOff == null) {
        break missingId;
      }

      id = R.id.ch_buttonVideoVolumeOn;
      FrameLayout chButtonVideoVolumeOn = rootView.findViewById(id);
      if (chButtonVideoVolumeOn == null) {
        break missingId;
      }

      id = R.id.ch_exo_pause;
      // The pause and play views must be ChBorderLayout; a view of another class under these ids
      // throws ClassCastException on assignment.
      ChBorderLayout chExoPause = rootView.findViewById(id);
      if (chExoPause == null) {
        break missingId;
      }

      id = R.id.ch_exo_play;
      ChBorderLayout chExoPlay = rootView.findViewById(id);
      if (chExoPlay == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after all five lookups pass, and it throws
      // ClassCastException for any other root type.
      return new ChViewVideoCellControllerBinding((FrameLayout) rootView,
          chButtonVideoFullscreen, chButtonVideoVolumeOff, chButtonVideoVolumeOn, chExoPause,
          chExoPlay);
    }
    // The resource name of the id that broke out becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
