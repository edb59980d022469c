/*
 * Reads the ringer mode once per call and picks one effect from it; a missing audio service counts
 * as normal mode, and a missing ringtone or vibrator skips the effect without an error.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * The alarm for an in-app pop-up: the notification sound, or a short vibration when the ringer is
 * on vibrate; nothing when silent.
 */
public class AlarmCenter {

    private static final long VIBRATE_MILLIS = 300L;

    public static void alarm(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager != null ? audioManager.getRingerMode() : AudioManager.RINGER_MODE_NORMAL;
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            // getDefaultUri gives the notification sound chosen in the device settings;
            // getRingtone can return null when no ringtone is available, and the check below
            // covers that case.
            Ringtone ringtone = RingtoneManager.getRingtone(
                context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_MILLIS);
            }
        }
    }
}
