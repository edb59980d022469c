/*
 * Gives typed access to the channel view layout: a FrameLayout root holding a launcher, a bubble
 * popup and a full-screen popup. The inflate overloads produce a root view and pass it to bind.
 * bind resolves the three children by ID in that order and, if one is absent, throws
 * NullPointerException naming it.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.ChannelLauncherView;
import com.dordavel.channel.plugin.android.R;

import com.dordavel.channel.plugin.android.view.popup.BubblePopupView;
import com.dordavel.channel.plugin.android.view.popup.FullScreenPopupView;

public final class ChPluginLayoutChannelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubblePopupView chViewBubblePopup;

  @NonNull
  public final FullScreenPopupView chViewFullScreenPopup;

  /**
   * Unlike the two popups, this field's type comes from the plugin's top-level package.
   */
  @NonNull
  public final ChannelLauncherView chViewLauncher;

  private ChPluginLayoutChannelViewBinding(@NonNull FrameLayout rootView,
      @NonNull BubblePopupView chViewBubblePopup,
      @NonNull FullScreenPopupView chViewFullScreenPopup,
      @NonNull ChannelLauncherView chViewLauncher) {
    this.rootView = rootView;
    this.chViewBubblePopup = chViewBubblePopup;
    this.chViewFullScreenPopup = chViewFullScreenPopup;
    this.chViewLauncher = chViewLauncher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_layout_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutChannelViewBinding bind(@NonNull View rootView) {
    // id always holds the most recent ID searched for, so after a break it names the popup or
    // launcher that was not found.
    int id;
    missingId: {
      id = R.id.ch_viewBubblePopup;
      BubblePopupView chViewBubblePopup = rootView.findViewById(id);
      if (chViewBubblePopup == null) {
        break missingId;
      }

      id = R.id.ch_viewFullScreenPopup;
      FullScreenPopupView chViewFullScreenPopup = rootView.findViewById(id);
      if (chViewFullScreenPopup == null) {
        break missingId;
      }

      id = R.id.ch_viewLauncher;
      ChannelLauncherView chViewLauncher = rootView.findViewById(id);
      if (chViewLauncher == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found; a root of another
      // type throws ClassCastException here.
      return new ChPluginLayoutChannelViewBinding((FrameLayout) rootView, chViewBubblePopup,
          chViewFullScreenPopup, chViewLauncher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
