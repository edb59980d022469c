/*
 * Builds a high-priority, auto-cancelling notification for a push on the plugin's own notification
 * channel, titled with the sender's name and showing the message. The channel is registered on
 * every call; registering an existing channel id again updates it instead of adding a second
 * channel.
 */
package com.dordavel.channel.plugin.android.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.util.ResUtils;

/**
 * Builds the notification of a push. Tapping it opens PushNotificationActivity with the host app's
 * launch intent, which carries the push, under Const.EXTRA_HOST_APP_INTENT.
 */
public class NotificationFactory {
  private static final String NOTIFICATION_CHANNEL_ID = "ch_plugin_push";

  /**
   * Null when the host app has no launch intent to reopen.
   */
  @Nullable
  public static NotificationCompat.Builder createPushMessage(Context context, PushData pushData) {
    final Intent hostAppIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (hostAppIntent == null) return null;

    // Copies the push's channel, person and chat ids onto the launch intent, so they travel with
    // the tap.
    hostAppIntent
      .putExtra(Const.EXTRA_CHANNEL_ID, pushData.getChannelId())
      .putExtra(Const.EXTRA_PERSON_TYPE, pushData.getPersonType())
      .putExtra(Const.EXTRA_PERSON_ID, pushData.getPersonId())
      .putExtra(Const.EXTRA_CHAT_ID, pushData.getChatId());
    final Intent intent = new Intent(context, PushNotificationActivity.class)
      .putExtra(Const.EXTRA_HOST_APP_INTENT, hostAppIntent);
    // With a fixed request code and FLAG_UPDATE_CURRENT, every push reuses one PendingIntent and
    // replaces its extras, so a tap carries the latest push. FLAG_IMMUTABLE exists from API 23,
    // hence the version check.
    final PendingIntent pendingIntent = PendingIntent.getActivity(context, Const.REQUEST_PUSH_MESSAGE, intent,
      PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

    NotificationManagerCompat.from(context).createNotificationChannel(
      new NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
        .setName(ResUtils.getString(context, "ch.push.channel_name"))
        .build());

    // The small icon is the host app's own launcher icon.
    return new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
      .setSmallIcon(context.getApplicationInfo().icon)
      .setContentTitle(pushData.getTitle())
      .setContentText(pushData.getMessage())
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setAutoCancel(true)
      .setContentIntent(pendingIntent);
  }
}
