package com.dordavel.channel.plugin.android.push;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.global.Const;

/**
 * A push payload (the data of an FCM message) as the server sends it: the chat, the person it is
 * for, and the sender and text to show.
 */
public class PushData {
  /**
   * The provider value that marks a payload as the plugin's own.
   */
  private static final String PROVIDER = "ChannelPlugin";
  /**
   * The title key is the only one not taken from Const.
   */
  private static final String EXTRA_TITLE = "title";

  private final Bundle bundle;

  /**
   * The bundle is not copied; every getter reads it at call time.
   */
  public PushData(Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * False when the provider key is missing or holds any other value.
   */
  public boolean isChannelPluginMessage() {
    return PROVIDER.equals(bundle.getString(Const.EXTRA_PROVIDER));
  }

  @Nullable
  public String getChannelId() {
    return bundle.getString(Const.EXTRA_CHANNEL_ID);
  }

  @Nullable
  public String getChatId() {
    return bundle.getString(Const.EXTRA_CHAT_ID);
  }

  @Nullable
  public String getPersonType() {
    return bundle.getString(Const.EXTRA_PERSON_TYPE);
  }

  @Nullable
  public String getPersonId() {
    return bundle.getString(Const.EXTRA_PERSON_ID);
  }

  /**
   * The sender's name.
   */
  @Nullable
  public String getTitle() {
    return bundle.getString(EXTRA_TITLE);
  }

  @Nullable
  public String getMessage() {
    return bundle.getString(Const.EXTRA_MESSAGE);
  }

  @Nullable
  public String getAvatarUrl() {
    return bundle.getString(Const.EXTRA_AVATAR_URL);
  }
}
