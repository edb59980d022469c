/*
 * Reports whether the screen is unusable right now. Each call queries the keyguard and power
 * services through the context from ResUtils.
 */
package com.dordavel.channel.plugin.android.util.draw;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.dordavel.channel.plugin.android.util.ResUtils;

public class Display {

    /**
     * True while the device screen is off or behind the lock screen.
     */
    public static boolean isLocked() {
        Context context = ResUtils.getContext();
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Either condition is enough: a locked keyguard on a lit screen, or a screen that is not
        // interactive.
        return keyguardManager.isKeyguardLocked() || !powerManager.isInteractive();
    }
}
