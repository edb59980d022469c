/*
 * Binds the channel button layout, giving typed fields for a CardView, three AppCompatImageViews
 * and an inner FrameLayout under a FrameLayout root. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and pass it to bind. bind resolves all five
 * children in one pass before construction, so a binding it returns holds no null field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewChannelButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView chCardChannelButton;

  @NonNull
  public final AppCompatImageView chImageChannelButtonBody;

  @NonNull
  public final AppCompatImageView chImageChannelButtonFace;

  @NonNull
  public final AppCompatImageView chImageChannelButtonRoot;

  /**
   * This field is looked up by R.id.ch_layoutChannelButton, whereas rootView is the view passed to
   * bind; the two share a type but come from different sources.
   */
  @NonNull
  public final FrameLayout chLayoutChannelButton;

  private ChViewChannelButtonBinding(@NonNull FrameLayout rootView,
      @NonNull CardView chCardChannelButton,
      @NonNull AppCompatImageView chImageChannelButtonBody,
      @NonNull AppCompatImageView chImageChannelButtonFace,
      @NonNull AppCompatImageView chImageChannelButtonRoot,
      @NonNull FrameLayout chLayoutChannelButton) {
    this.rootView = rootView;
    this.chCardChannelButton = chCardChannelButton;
    this.chImageChannelButtonBody = chImageChannelButtonBody;
    this.chImageChannelButtonFace = chImageChannelButtonFace;
    this.chImageChannelButtonRoot = chImageChannelButtonRoot;
    this.chLayoutChannelButton = chLayoutChannelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewChannelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater layout params, while attachToRoot false returns the
    // layout's own root. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.ch_view_channel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewChannelButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    // The five lookups break at the first null, leaving id set to that view's ID. If the card is
    // found but the body image is not, the exception names ch_imageChannelButtonBody and the later
    // views are never searched.
    missingId:
    {
      id = R.id.ch_cardChannelButton;
      CardView chCardChannelButton = rootView.findViewById(id);
      if (chCardChannelButton == null) {
        break missingId;
      }

      id = R.id.ch_imageChannelButtonBody;
      AppCompatImageView chImageChannelButtonBody = rootView.findViewById(id);
      if (chImageChannelButtonBody == null) {
        break missingId;
      }

      id = R.id.ch_imageChannelButtonFace;
      AppCompatImageView chImageChannelButtonFace = rootView.findViewById(id);
      if (chImageChannelButtonFace == null) {
        break missingId;
      }

      id = R.id.ch_imageChannelButtonRoot;
      AppCompatImageView chImageChannelButtonRoot = rootView.findViewById(id);
      if (chImageChannelButtonRoot == null) {
        break missingId;
      }

      id = R.id.ch_layoutChannelButton;
      FrameLayout chLayoutChannelButton = rootView.findViewById(id);
      if (chLayoutChannelButton == null) {
        break missingId;
      }

      return new ChViewChannelButtonBinding((FrameLayout) rootView, chCardChannelButton,
          chImageChannelButtonBody, chImageChannelButtonFace, chImageChannelButtonRoot,
          chLayoutChannelButton);
    }
    // getResourceName formats the failing ID as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
