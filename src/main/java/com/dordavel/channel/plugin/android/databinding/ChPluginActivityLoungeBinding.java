/*
 * Holds typed references to the views of the lounge screen layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by ID, stops at the first one not found and throws, and otherwise passes every view to the
 * private constructor. The resulting object keeps these references in final fields and exposes the
 * root FrameLayout through getRoot.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

import io.channel.plugin.android.feature.lounge.view.LoungeChatsView;
import io.channel.plugin.android.feature.lounge.view.LoungeWelcomeView;
import io.channel.plugin.android.view.ChLoadWrapperLayout;

public final class ChPluginActivityLoungeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to FrameLayout, so a root of any other
   * type fails with ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BezierButton chButtonLoungeClose;

  @NonNull
  public final BezierButton chButtonLoungeRefresh;

  @NonNull
  public final CardView chCardLoungeChats;

  @NonNull
  public final CardView chCardLoungeIntegrations;

  @NonNull
  public final LinearLayout chLayoutLoungeAppMessenger;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it refers to the same object as
   * rootView and the result of getRoot.
   */
  @NonNull
  public final FrameLayout chLayoutLoungeCoordinator;

  @NonNull
  public final ChBorderLayout chLayoutLoungeMoreMessenger;

  @NonNull
  public final ChLoadWrapperLayout chLoadWrapperLounge;

  @NonNull
  public final ChLoadWrapperLayout chLoadWrapperLoungeMediaInstagram;

  @NonNull
  public final GlobalNavigation chNavigationLounge;

  @NonNull
  public final NestedScrollView chScrollViewLounge;

  @NonNull
  public final AppCompatTextView chTextLoungeChannelDescription;

  @NonNull
  public final LoungeChatsView chViewLoungeChats;

  @NonNull
  public final LinearLayout chViewLoungeError;

  @NonNull
  public final InstagramView chViewLoungeInstagram;

  @NonNull
  public final LoungeMediaErrorCardView chViewLoungeInstagramError;

  @NonNull
  public final LoungeWelcomeView chViewLoungeWelcome;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ChPluginActivityLoungeBinding(@NonNull FrameLayout rootView,
      @NonNull BezierButton chButtonLoungeClose, @NonNull BezierButton chButtonLoungeRefresh,
      @NonNull CardView chCardLoungeChats, @NonNull CardView chCardLoungeIntegrations,
      @NonNull LinearLayout chLayoutLoungeAppMessenger,
      @NonNull FrameLayout chLayoutLoungeCoordinator,
      @NonNull ChBorderLayout chLayoutLoungeMoreMessenger,
      @NonNull ChLoadWrapperLayout chLoadWrapperLounge,
      @NonNull ChLoadWrapperLayout chLoadWrapperLoungeMediaInstagram,
      @NonNull GlobalNavigation chNavigationLounge, @NonNull NestedScrollView chScrollViewLounge,
      @NonNull AppCompatTextView chTextLoungeChannelDescription,
      @NonNull LoungeChatsView chViewLoungeChats, @NonNull LinearLayout chViewLoungeError,
      @NonNull InstagramView chViewLoungeInstagram,
      @NonNull LoungeMediaErrorCardView chViewLoungeInstagramError,
      @NonNull LoungeWelcomeView chViewLoungeWelcome) {
    this.rootView = rootView;
    this.chButtonLoungeClose = chButtonLoungeClose;
    this.chButtonLoungeRefresh = chButtonLoungeRefresh;
    this.chCardLoungeChats = chCardLoungeChats;
    this.chCardLoungeIntegrations = chCardLoungeIntegrations;
    this.chLayoutLoungeAppMessenger = chLayoutLoungeAppMessenger;
    this.chLayoutLoungeCoordinator = chLayoutLoungeCoordinator;
    this.chLayoutLoungeMoreMessenger = chLayoutLoungeMoreMessenger;
    this.chLoadWrapperLounge = chLoadWrapperLounge;
    this.chLoadWrapperLoungeMediaInstagram = chLoadWrapperLoungeMediaInstagram;
    this.chNavigationLounge = chNavigationLounge;
    this.chScrollViewLounge = chScrollViewLounge;
    this.chTextLoungeChannelDescription = chTextLoungeChannelDescription;
    this.chViewLoungeChats = chViewLoungeChats;
    this.chViewLoungeError = chViewLoungeError;
    this.chViewLoungeInstagram = chViewLoungeInstagram;
    this.chViewLoungeInstagramError = chViewLoungeInstagramError;
    this.chViewLoungeWelcome = chViewLoungeWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that was passed to bind, after its cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ChPluginActivityLoungeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout parameters for the
    // root, so the root's layout attributes from the XML are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityLoungeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when attachToParent is true. Passing
    // parent still lets it build layout parameters for the root from the parent's type. The attach
    // happens below through addView, so bind always receives the layout root rather than the
    // parent, which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.ch_plugin_activity_lounge, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout parameters built during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityLoungeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the throw below with id still holding the ID that was not found.
    missingId: {
      // Each step sets id before its lookup so that, if findViewById returns null, the error names
      // that exact view. Lookups run in this fixed order, so only the first missing view is
      // reported even when several are absent.
      id = R.id.ch_buttonLoungeClose;
      BezierButton chButtonLoungeClose = rootView.findViewById(id);
      if (chButtonLoungeClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonLoungeRefresh;
      BezierButton chButtonLoungeRefresh = rootView.findViewById(id);
      if (chButtonLoungeRefresh == null) {
        break missingId;
      }

      id = R.id.ch_cardLoungeChats;
      CardView chCardLoungeChats = rootView.findViewById(id);
      if (chCardLoungeChats == null) {
        break missingId;
      }

      id = R.id.ch_cardLoungeIntegrations;
      CardView chCardLoungeIntegrations = rootView.findViewById(id);
      if (chCardLoungeIntegrations == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoungeAppMessenger;
      LinearLayout chLayoutLoungeAppMessenger = rootView.findViewById(id);
      if (chLayoutLoungeAppMessenger == null) {
        break missingId;
      }

      // The coordinator is the root view itself, cast without a lookup, so id is not updated here.
      // A root that is not a FrameLayout throws ClassCastException at this point instead of the
      // missing-view exception.
      FrameLayout chLayoutLoungeCoordinator = (FrameLayout) rootView;

      id = R.id.ch_layoutLoungeMoreMessenger;
      ChBorderLayout chLayoutLoungeMoreMessenger = rootView.findViewById(id);
      if (chLayoutLoungeMoreMessenger == null) {
        break missingId;
      }

      id = R.id.ch_loadWrapperLounge;
      ChLoadWrapperLayout chLoadWrapperLounge = rootView.findViewById(id);
      if (chLoadWrapperLounge == null) {
        break missingId;
      }

      id = R.id.ch_loadWrapperLoungeMediaInstagram;
      ChLoadWrapperLayout chLoadWrapperLoungeMediaInstagram = rootView.findViewById(id);
      if (chLoadWrapperLoungeMediaInstagram == null) {
        break missingId;
      }

      id = R.id.ch_navigationLounge;
      GlobalNavigation chNavigationLounge = rootView.findViewById(id);
      if (chNavigationLounge == null) {
        break missingId;
      }

      id = R.id.ch_scrollViewLounge;
      NestedScrollView chScrollViewLounge = rootView.findViewById(id);
      if (chScrollViewLounge == null) {
        break missingId;
      }

      id = R.id.ch_textLoungeChannelDescription;
      AppCompatTextView chTextLoungeChannelDescription = rootView.findViewById(id);
      if (chTextLoungeChannelDescription == null) {
        break missingId;
      }

      id = R.id.ch_viewLoungeChats;
      LoungeChatsView chViewLoungeChats = rootView.findViewById(id);
      if (chViewLoungeChats == null) {
        break missingId;
      }

      id = R.id.ch_viewLoungeError;
      LinearLayout chViewLoungeError = rootView.findViewById(id);
      if (chViewLoungeError == null) {
        break missingId;
      }

      id = R.id.ch_viewLoungeInstagram;
      InstagramView chViewLoungeInstagram = rootView.findViewById(id);
      if (chViewLoungeInstagram == null) {
        break missingId;
      }

      id = R.id.ch_viewLoungeInstagramError;
      LoungeMediaErrorCardView chViewLoungeInstagramError = rootView.findViewById(id);
      if (chViewLoungeInstagramError == null) {
        break missingId;
      }

      id = R.id.ch_viewLoungeWelcome;
      LoungeWelcomeView chViewLoungeWelcome = rootView.findViewById(id);
      if (chViewLoungeWelcome == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null.
      return new ChPluginActivityLoungeBinding((FrameLayout) rootView, chButtonLoungeClose,
          chButtonLoungeRefresh, chCardLoungeChats, chCardLoungeIntegrations,
          chLayoutLoungeAppMessenger, chLayoutLoungeCoordinator, chLayoutLoungeMoreMessenger,
          chLoadWrapperLounge, chLoadWrapperLoungeMediaInstagram, chNavigationLounge,
          chScrollViewLounge, chTextLoungeChannelDescription, chViewLoungeChats, chViewLoungeError,
          chViewLoungeInstagram, chViewLoungeInstagramError, chViewLoungeWelcome);
    }
    // Example: if ch_loadWrapperLounge is absent, id still holds R.id.ch_loadWrapperLounge.
    // getResourceName turns it into a name of the form package:id/ch_loadWrapperLounge, and the
    // message ends with that name. getResourceName throws its own NotFoundException if the ID has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at binding time, rather than later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
