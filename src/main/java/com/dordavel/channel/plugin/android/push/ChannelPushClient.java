/*
 * Reopens the chat that a stored push notification points to, once the host activity asks for it.
 * openStoredPushNotification first dismisses the shown notification and then checks that both push
 * data and boot data are stored. If the plugin is booted it launches the chat directly. If it is
 * only initialized, it boots with the saved config and launches on success. launchChat and the
 * boot path both go through getValidPushNotificationChatId, which yields a chat id only when the
 * push was addressed to the given user. launchChat discards the stored push data on every call.
 */
package com.dordavel.channel.plugin.android.push;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.com.annimon.stream.Optional;

public class ChannelPushClient {
  /**
   * True only when stored push data and stored boot data both exist, because either one alone is
   * not enough to open the chat.
   */
  public static boolean hasStoredPushNotification(Activity activity) {
    return PrefSupervisor.hasLatestPushData(activity)
      && PrefSupervisor.hasLatestBootData(activity);
  }

  public static void openStoredPushNotification(final Activity activity) {
    // Dismissed before the stored-data check, so the notification disappears even when there is
    // nothing to open.
    ChannelPushManager.clearNotification(activity);
    if (!hasStoredPushNotification(activity)) {
      return;
    }

    if (ChannelIO.isBooted()) {
      if (!launchChat(activity)) {
        L.e("Push Notification : Channel or user does not match for latest push notification");
      }
    } else if (ChannelIO.isInitialized()) {
      final BootConfig bootConfig = PrefSupervisor.getLatestBootConfig(activity);
      // No user is loaded before boot, so the push is matched against the last booted user id
      // instead of the current user.
      final String pushChatId = getValidPushNotificationChatId(activity, PrefSupervisor.getLatestBootedUserId(activity));

      if (bootConfig != null && pushChatId != null) {
        // Only SUCCESS opens the chat; every other status just logs, and launchChat is not
        // reached, so the stored push data is left in place.
        ChannelIO.boot(bootConfig, (status, user) -> {
          switch (status) {
            case SUCCESS:
              launchChat(activity);
              break;
            case NOT_INITIALIZED:
              L.e("Push Notification : This plugin is Not initialized");
              break;
            case NETWORK_TIMEOUT:
              L.e("Push Notification : Network timeout error!");
              break;
            case ACCESS_DENIED:
              L.e("Push Notification : Access denied!");
              break;
            case REQUIRE_PAYMENT:
              L.e("Push Notification : Require payment!");
              break;
            case NOT_AVAILABLE_VERSION:
              L.e("Push Notification : Check Plugin version");
              break;
            case SERVICE_UNDER_CONSTRUCTION:
              L.e("Push Notification : Service is now under construction");
              break;
            default:
              L.e("Push Notification : Unknown error");
              break;
          }
        });
      } else {
        L.e("Push Notification : Latest booted plugin key is not exists or Channel or user does not match for latest push notification");
      }
    } else {
      L.e("Push Notification : Please initialize ChannelIO first");
    }
  }

  @Nullable
  public static String getValidPushNotificationChatId(final Activity activity, @Nullable final String userId) {
    final String pushUserId = PrefSupervisor.getLatestPushUserId(activity);
    final String pushChatId = PrefSupervisor.getLatestPushChatId(activity);
    // Gives the chat id only for a non-null user id equal to the push user id; for example, user
    // "u1" against a push for "u2" gives null.
    return (userId != null && userId.equals(pushUserId)) ? pushChatId : null;
  }

  public static boolean launchChat(final Activity activity) {
    final String currentUserId = Optional.ofNullable(UserStore.get().user.get())
      .map(com.dordavel.channel.plugin.android.model.rest.User::getId)
      .orElse(null);
    final String pushChatId = getValidPushNotificationChatId(activity, currentUserId);

    // Cleared before the outcome is known, so a push that does not match the current user is
    // thrown away rather than tried again later.
    PrefSupervisor.clearLatestPushData(activity);
    if (pushChatId != null) {
      ChannelIO.openChat(activity, pushChatId, null);
      return true;
    } else {
      return false;
    }
  }
}
