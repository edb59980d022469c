package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;

import java.util.Locale;

public class ResUtils {

    /**
     * The application context for the calls that take none; set once at startup.
     */
    private static Context context;

    public static void initialize(Context context) {
        // The application context, so the static field keeps no activity alive.
        ResUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Null until initialize() has been called.
        return context;
    }

    public static String getString(@Nullable String key) {
        return getString(context, key);
    }

    public static String getString(Context context, @Nullable String key) {
        // The language is read from SettingsStore on every call, so a change applies to the next
        // lookup.
        return getString(context, SettingsStore.get().language.get(), key);
    }

    /**
     * The string resource named key ("ch.unknown", "socket_gateway_endpoint") in the language. A
     * key the language has no text for gets the English (default) text; a key with no text at all
     * is returned as it is; a null key gives null.
     */
    public static String getString(Context context, Language language, @Nullable String key) {
        if (key == null) {
            return null;
        }
        // A copy, so the context's own configuration is left as it was.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language.toString()));
        Resources resources = context.createConfigurationContext(configuration).getResources();
        // Searched in the host app's package, where the library's resources are merged at build.
        int id = resources.getIdentifier(key, "string", context.getPackageName());
        // ID_NULL is 0, which getIdentifier returns when no resource has the name.
        return id == ResourcesCompat.ID_NULL ? key : resources.getString(id);
    }

    public static String getUnknown() {
        return getString("ch.unknown");
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        return getColor(context, id);
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int getDimen(Context context, @DimenRes int id) {
        // Rounded to whole pixels, and at least 1 for a non-zero size.
        return context.getResources().getDimensionPixelSize(id);
    }
}
