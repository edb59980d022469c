/*
 * Handles push messages from the Channel server: recognizing their payloads, registering and
 * deleting this device's token, showing a notification and reporting receipt. Each Map overload
 * converts to a Bundle and delegates to its Bundle overload. Shared state lives in PrefSupervisor:
 * the jwt, the device token, the last sent token and the last booted user id. Every notification
 * uses one fixed id, so a new push replaces the shown one, and clearNotification removes it.
 */
package com.dordavel.channel.plugin.android.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.repo.EmptyRepo;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.DeviceUtils;
import com.dordavel.channel.plugin.android.util.ImageUtils;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.RequestUtils;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.okhttp3.RequestBody;
import com.dordavel.rx.android.schedulers.AndroidSchedulers;
import com.dordavel.rx.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Manager or methods related push.
 */
public class ChannelPushManager {
  /**
   * Shared by sendNotification and clearNotification; Integer.MAX_VALUE shifted right by one bit
   * is 1073741823.
   */
  private static final int NOTIFICATION_ID = Integer.MAX_VALUE >> 1;

  /**
   * Copies every entry as a string value so the Bundle-based methods can read the same keys.
   */
  private static Bundle convertMessageMapToBundle(final Map<String, String> message) {
    final Bundle bundle = new Bundle();
    for (Map.Entry<String, String> entry : message.entrySet()) {
      bundle.putString(entry.getKey(), entry.getValue());
    }
    return bundle;
  }

  /**
   * Check if it's push message from ChannelIO.
   *
   * @param message
   * @return result
   */
  public static boolean isChannelPushNotification(final Map<String, String> message) {
    return isChannelPushNotification(convertMessageMapToBundle(message));
  }

  /**
   * Check if it's push message from ChannelIO.
   *
   * @param message
   * @return result
   */
  public static boolean isChannelPushNotification(final Bundle message) {
    // A null bundle counts as not a Channel message; otherwise PushData decides.
    if (message == null) return false;
    return new PushData(message).isChannelPluginMessage();
  }

  /**
   * Register push token to Channel server.
   *
   * @param context
   */
  public static void registerPushToken(@Nullable final Context context) {
    final String jwt = PrefSupervisor.getJwt(context);
    // Returns without a context or a jwt, since the request needs the jwt for authorization.
    if (context == null || jwt == null) return;

    final String token = PrefSupervisor.getDeviceToken(context);
    final String sentToken = PrefSupervisor.getSentDeviceToken(context);
    // Skips an empty token and a token equal to the last one sent; for example, if "abc" was
    // already sent, a second call with "abc" returns here.
    if (TextUtils.isEmpty(token) || CompareUtils.isSame(token, sentToken)) return;

    // The key is "android-" plus the device id, the same format used by deregisterPushToken and
    // receivePushNotification, so all three calls name the same device.
    final RequestBody body = RequestUtils.form()
      .set("key", String.format("android-%s", DeviceUtils.getDeviceId(context)))
      .set("token", token)
      .create();

    Api.sendToken(body, jwt)
      .cancelBy(ActionType.SHUTDOWN)
      .run(new RestSubscriber<EmptyRepo>() {
        @Override
        public void onSuccess(@NonNull EmptyRepo empty) {
          // The sent token is saved only on success, so a failed request is retried on the next
          // call.
          PrefSupervisor.setSentDeviceToken(context, token);
        }
      });
  }

  /**
   * Delete push token from Channel server.
   *
   * @param context
   */
  public static void deregisterPushToken(Context context) {
    final String jwt = PrefSupervisor.getJwt(context);
    if (jwt != null) {
      final String language = SettingsStore.get().language.get().toString();
      final String key = String.format("android-%s", DeviceUtils.getDeviceId(context));

      Api.getApi()
        .deleteToken(language, key, jwt)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RestSubscriber());
    }

    // Reset even when there is no jwt, so the next registerPushToken sends the token again.
    PrefSupervisor.setSentDeviceToken(context, null);
  }

  /**
   * Processing messages after receiving push.
   *
   * @param context
   * @param message
   */
  public static void receivePushNotification(final Context context, final Map<String, String> message) {
    receivePushNotification(context, convertMessageMapToBundle(message));
  }

  /**
   * Processing messages after receiving push.
   *
   * @param context
   * @param message
   */
  public static void receivePushNotification(final Context context, final Bundle message) {
    final String personType = message.getString("personType");
    final String personId = message.getString("personId");
    final String chatId = message.getString("chatId");

    // Only pushes addressed to a user and carrying both a person id and a chat id are processed;
    // all others are silently ignored.
    if (!"user".equals(personType) || personId == null || chatId == null) {
      return;
    }

    // The notification is shown only when the push targets the last booted user; otherwise the
    // server is asked to delete this device's token under the pushed person id.
    if (personId.equals(PrefSupervisor.getLatestBootedUserId(context))) {
      sendNotification(context, message);
      // After showing the notification, receipt of the chat is reported through the chatId
      // overload.
      receivePushNotification(context, chatId);
    } else {
      Api.deleteToken(String.format("android-%s", DeviceUtils.getDeviceId(context)), personId).run();
    }
  }

  /**
   * Show push notification.
   *
   * @param context
   * @param message
   */
  private static void sendNotification(final Context context, final Bundle message) {
    final PushData pushData = new PushData(message);

    NotificationCompat.Builder builder = NotificationFactory.createPushMessage(context, pushData);
    if (builder != null) {
      try {
        final String avatarUrl = pushData.getAvatarUrl();
        // Thrown so that a missing avatar goes to the catch below, and the notification is still
        // posted without a large icon.
        if (avatarUrl == null) throw new Exception("avatar url is null");

        // Blocks the calling thread for up to 3 seconds while Glide loads the avatar.
        final Bitmap avatarBitmap = GlideManager.withBitmap(context)
          .load(avatarUrl)
          .get(3000, TimeUnit.MILLISECONDS);
        if (avatarBitmap == null) throw new Exception("avatar bitmap is null");

        builder.setLargeIcon(ImageUtils.getCircularBitmap(avatarBitmap));
      } catch (Exception e) {
        L.e(e.getMessage());
      }

      // Runs after the try block whatever happened to the avatar, so a failed image never
      // suppresses the notification.
      NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
  }

  /**
   * Send fetch message API.
   *
   * @param context
   * @param chatId
   */
  private static void receivePushNotification(final Context context, final String chatId) {
    // Returns early for a null context or a missing jwt.
    String jwt = Optional.ofNullable(context)
      .map(PrefSupervisor::getJwt)
      .orElse(null);
    if (jwt == null) return;
    Api.getApi().receivePushNotification(chatId, jwt)
      .onBackpressureBuffer()
      .subscribeOn(Schedulers.io())
      .subscribe(new RestSubscriber());
  }

  /**
   * Hide displaying push notification.
   *
   * @param context
   */
  static void clearNotification(final Context context) {
    // Errors are logged and not thrown, so ChannelPushClient.openStoredPushNotification goes on
    // after this call.
    try {
      NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    } catch (Exception e) {
      L.e(e.getMessage());
    }
  }


}
