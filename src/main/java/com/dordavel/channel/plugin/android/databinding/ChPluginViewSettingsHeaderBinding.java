/*
 * Binds the settings header layout, an avatar and two text views under a LinearLayout root, kept
 * as final fields so code filling in the header reaches them without repeated lookups. Both
 * inflate overloads funnel into bind. bind resolves every required child before it calls the
 * constructor, so a binding it returns never holds a null view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

public final class ChPluginViewSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarSettingsChannel;

  @NonNull
  public final AppCompatTextView chTextSettingsChannelName;

  @NonNull
  public final AppCompatTextView chTextSettingsChannelUrl;

  private ChPluginViewSettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarLayout chAvatarSettingsChannel,
      @NonNull AppCompatTextView chTextSettingsChannelName,
      @NonNull AppCompatTextView chTextSettingsChannelUrl) {
    this.rootView = rootView;
    this.chAvatarSettingsChannel = chAvatarSettingsChannel;
    this.chTextSettingsChannelName = chTextSettingsChannelName;
    this.chTextSettingsChannelUrl = chTextSettingsChannelUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false keeps
    // the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewSettingsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which names its ID.
    int id;
    // The three lookups run in a fixed order and id is reassigned before each, so after a break it
    // holds the ID of the first view not found. If the avatar is present but the name view is
    // missing, the message names ch_textSettingsChannelName even when the URL view is also absent.
    missingId:
    {
      id = R.id.ch_avatarSettingsChannel;
      AvatarLayout chAvatarSettingsChannel = rootView.findViewById(id);
      if (chAvatarSettingsChannel == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsChannelName;
      AppCompatTextView chTextSettingsChannelName = rootView.findViewById(id);
      if (chTextSettingsChannelName == null) {
        break missingId;
      }

      id = R.id.ch_textSettingsChannelUrl;
      AppCompatTextView chTextSettingsChannelUrl = rootView.findViewById(id);
      if (chTextSettingsChannelUrl == null) {
        break missingId;
      }

      return new ChPluginViewSettingsHeaderBinding((LinearLayout) rootView, chAvatarSettingsChannel,
          chTextSettingsChannelName, chTextSettingsChannelUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
