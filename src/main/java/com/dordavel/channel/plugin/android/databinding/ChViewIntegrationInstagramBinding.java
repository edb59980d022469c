/*
 * Binds the Instagram integration layout, whose LinearLayout root must contain thirteen child
 * views of several types: custom dock, border and pager layouts, a flexbox, a horizontal scroll
 * view, and image and text views. Both inflate overloads load the layout and finish in bind. bind
 * looks up each id under the root in a fixed order and builds the holder only after every lookup
 * succeeds. The fields are final and set once in the private constructor, so a binding keeps the
 * views found at bind time, and a rebuilt view tree needs a new bind call.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.dock.DockLayout;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.layout.PhotoViewPager;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;

public final class ChViewIntegrationInstagramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chButtonSeeMoreInstagram;

  @NonNull
  public final DockLayout chDockInstagram;

  @NonNull
  public final AppCompatImageView chIconInstagramVolume;

  @NonNull
  public final ChFlexboxLayout chLayoutInstagramAction;

  @NonNull
  public final LinearLayout chLayoutInstagramUsername;

  @NonNull
  public final HorizontalScrollView chScrollInstagramDock;

  @NonNull
  public final AppCompatTextView chTextInstagramComment;

  @NonNull
  public final AppCompatTextView chTextInstagramLike;

  @NonNull
  public final TextView chTextInstagramPage;

  @NonNull
  public final TextView chTextInstagramUsername;

  @NonNull
  public final ChBorderLayout chViewInstagramPage;

  @NonNull
  public final ChBorderLayout chViewInstagramVolume;

  @NonNull
  public final PhotoViewPager chViewPagerInstagram;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ChViewIntegrationInstagramBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chButtonSeeMoreInstagram, @NonNull DockLayout chDockInstagram,
      @NonNull AppCompatImageView chIconInstagramVolume,
      @NonNull ChFlexboxLayout chLayoutInstagramAction,
      @NonNull LinearLayout chLayoutInstagramUsername,
      @NonNull HorizontalScrollView chScrollInstagramDock,
      @NonNull AppCompatTextView chTextInstagramComment,
      @NonNull AppCompatTextView chTextInstagramLike, @NonNull TextView chTextInstagramPage,
      @NonNull TextView chTextInstagramUsername, @NonNull ChBorderLayout chViewInstagramPage,
      @NonNull ChBorderLayout chViewInstagramVolume, @NonNull PhotoViewPager chViewPagerInstagram) {
    this.rootView = rootView;
    this.chButtonSeeMoreInstagram = chButtonSeeMoreInstagram;
    this.chDockInstagram = chDockInstagram;
    this.chIconInstagramVolume = chIconInstagramVolume;
    this.chLayoutInstagramAction = chLayoutInstagramAction;
    this.chLayoutInstagramUsername = chLayoutInstagramUsername;
    this.chScrollInstagramDock = chScrollInstagramDock;
    this.chTextInstagramComment = chTextInstagramComment;
    this.chTextInstagramLike = chTextInstagramLike;
    this.chTextInstagramPage = chTextInstagramPage;
    this.chTextInstagramUsername = chTextInstagramUsername;
    this.chViewInstagramPage = chViewInstagramPage;
    this.chViewInstagramVolume = chViewInstagramVolume;
    this.chViewPagerInstagram = chViewPagerInstagram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewIntegrationInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewIntegrationInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate layout params here; attaching happens in
    // the next step, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ch_view_integration_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewIntegrationInstagramBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which lets the message below name it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only the first absent id is
      // reported. For example, if both the dock and the pager are missing, the error names the
      // dock's id, and the pager is never searched.
      id = R.id.ch_buttonSeeMoreInstagram;
      LinearLayout chButtonSeeMoreInstagram = rootView.findViewById(id);
      if (chButtonSeeMoreInstagram == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so these views may be nested at
      // any depth, not only direct children.
      id = R.id.ch_dockInstagram;
      DockLayout chDockInstagram = rootView.findViewById(id);
      if (chDockInstagram == null) {
        break missingId;
      }

      id = R.id.ch_iconInstagramVolume;
      AppCompatImageView chIconInstagramVolume = rootView.findViewById(id);
      if (chIconInstagramVolume == null) {
        break missingId;
      }

      id = R.id.ch_layoutInstagramAction;
      ChFlexboxLayout chLayoutInstagramAction = rootView.findViewById(id);
      if (chLayoutInstagramAction == null) {
        break missingId;
      }

      id = R.id.ch_layoutInstagramUsername;
      LinearLayout chLayoutInstagramUsername = rootView.findViewById(id);
      if (chLayoutInstagramUsername == null) {
        break missingId;
      }

      id = R.id.ch_scrollInstagramDock;
      HorizontalScrollView chScrollInstagramDock = rootView.findViewById(id);
      if (chScrollInstagramDock == null) {
        break missingId;
      }

      id = R.id.ch_textInstagramComment;
      AppCompatTextView chTextInstagramComment = rootView.findViewById(id);
      if (chTextInstagramComment == null) {
        break missingId;
      }

      id = R.id.ch_textInstagramLike;
      AppCompatTextView chTextInstagramLike = rootView.findViewById(id);
      if (chTextInstagramLike == null) {
        break missingId;
      }

      id = R.id.ch_textInstagramPage;
      TextView chTextInstagramPage = rootView.findViewById(id);
      if (chTextInstagramPage == null) {
        break missingId;
      }

      id = R.id.ch_textInstagramUsername;
      TextView chTextInstagramUsername = rootView.findViewById(id);
      if (chTextInstagramUsername == null) {
        break missingId;
      }

      id = R.id.ch_viewInstagramPage;
      ChBorderLayout chViewInstagramPage = rootView.findViewById(id);
      if (chViewInstagramPage == null) {
        break missingId;
      }

      id = R.id.ch_viewInstagramVolume;
      ChBorderLayout chViewInstagramVolume = rootView.findViewById(id);
      if (chViewInstagramVolume == null) {
        break missingId;
      }

      id = R.id.ch_viewPagerInstagram;
      PhotoViewPager chViewPagerInstagram = rootView.findViewById(id);
      if (chViewPagerInstagram == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here even when all thirteen children were found.
      return new ChViewIntegrationInstagramBinding((LinearLayout) rootView,
          chButtonSeeMoreInstagram, chDockInstagram, chIconInstagramVolume,
          chLayoutInstagramAction, chLayoutInstagramUsername, chScrollInstagramDock,
          chTextInstagramComment, chTextInstagramLike, chTextInstagramPage, chTextInstagramUsername,
          chViewInstagramPage, chViewInstagramVolume, chViewPagerInstagram);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
