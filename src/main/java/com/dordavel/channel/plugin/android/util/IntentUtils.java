/*
 * Builds and starts an explicit intent to a screen in steps: setNextActivity fixes the caller and
 * the target, putExtra and setTransition add to it, and startActivity sends it.
 */
package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.enumerate.Transition;

/**
 * Starts a plugin screen: IntentUtils.setNextActivity(this, X.class).putExtra(..).startActivity().
 */
public class IntentUtils {

    public static IntentBuilder setNextActivity(Activity activity, Class<?> target) {
        return new IntentBuilder(activity, target);
    }

    public static class IntentBuilder {
        private final Activity activity;
        private final Intent intent;
        @Nullable
        private Transition transition;

        IntentBuilder(Activity activity, Class<?> target) {
            this.activity = activity;
            this.intent = new Intent(activity, target);
        }

        public IntentBuilder putExtra(String key, @Nullable String value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder setTransition(Transition transition) {
            this.transition = transition;
            return this;
        }

        public void startActivity() {
            activity.startActivity(intent);
            // overridePendingTransition must run right after startActivity to take effect, and
            // zero resources turn the animation off; any transition other than NONE keeps the
            // default.
            if (transition == Transition.NONE) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
