package com.dordavel.channel.plugin.android.push;

import android.app.Activity;
import android.os.Bundle;

/**
 * The target of a push notification's tap: hands the intent to NotificationIntentHandler and
 * closes without showing anything.
 */
public class PushNotificationActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NotificationIntentHandler.handleNotificationIntent(this, getIntent());
    // Finishes at once, whatever the handler did, so no empty screen stays open.
    finish();
  }
}
