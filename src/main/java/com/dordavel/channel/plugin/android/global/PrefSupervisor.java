/*
 * Keeps plugin state between runs in one private SharedPreferences file. It stores the session
 * jwt, the veilId, the last boot config with its user id, the last push's user and chat ids, two
 * device tokens and two toggles. String values go through getString and setString, which treat a
 * null Context as "read null, write nothing". The boolean accessors call pref directly and need a
 * non-null Context. Boot and push data are written as pairs and checked as pairs by the has
 * methods.
 */
package com.dordavel.channel.plugin.android.global;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.network.ServiceFactory;
import com.dordavel.channel.plugin.android.open.config.BootConfig;

/**
 * What the plugin keeps between runs, in its own shared preferences.
 */
public class PrefSupervisor {

    /**
     * Renaming this file name or any key below loses what earlier runs stored under the old name.
     */
    private static final String PREF_NAME = "ch_plugin_pref";

    private static final String JWT = "jwt";
    private static final String VEIL_ID = "veil_id";
    private static final String LATEST_BOOT_CONFIG = "latest_boot_config";
    private static final String LATEST_BOOTED_USER_ID = "latest_booted_user_id";
    private static final String LATEST_PUSH_USER_ID = "latest_push_user_id";
    private static final String LATEST_PUSH_CHAT_ID = "latest_push_chat_id";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String SENT_DEVICE_TOKEN = "sent_device_token";
    private static final String POPUP_ALARM = "popup_alarm";
    private static final String TRANSLATE_OPTION = "translate_option";

    private static SharedPreferences pref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    private static String getString(@Nullable Context context, String key) {
        // A null context reads as absent, the same as a key that was never written.
        return context != null ? pref(context).getString(key, null) : null;
    }

    private static void setString(@Nullable Context context, String key, @Nullable String value) {
        if (context != null) {
            // apply writes to disk later, but reads in this process see the new value at once. A
            // null value removes the key rather than storing null.
            pref(context).edit().putString(key, value).apply();
        }
    }

    @Nullable
    public static String getJwt(@Nullable Context context) {
        return getString(context, JWT);
    }

    public static void setJwt(Context context, @Nullable String jwt) {
        setString(context, JWT, jwt);
    }

    /**
     * The anonymous user's veilId, sent on a boot without a member id to get the same user back.
     */
    @Nullable
    public static String getVeilId(Context context) {
        return getString(context, VEIL_ID);
    }

    public static void setVeilId(Context context, @Nullable String veilId) {
        setString(context, VEIL_ID, veilId);
    }

    public static boolean hasLatestBootData(Context context) {
        // Both halves must be present, so a config saved without a user id, or the reverse, counts
        // as no boot data.
        return getString(context, LATEST_BOOT_CONFIG) != null && getString(context, LATEST_BOOTED_USER_ID) != null;
    }

    @Nullable
    public static BootConfig getLatestBootConfig(Context context) {
        String json = getString(context, LATEST_BOOT_CONFIG);
        // The config is stored as Gson JSON and parsed back with ServiceFactory's Gson, so its
        // fields must survive a toJson/fromJson round trip.
        return json != null ? ServiceFactory.getGson().fromJson(json, BootConfig.class) : null;
    }

    @Nullable
    public static String getLatestBootedUserId(Context context) {
        return getString(context, LATEST_BOOTED_USER_ID);
    }

    /**
     * The two values go through separate edits, so they are not written as one atomic change.
     */
    public static void setLatestBootData(Context context, BootConfig bootConfig, String userId) {
        setString(context, LATEST_BOOT_CONFIG, ServiceFactory.getGson().toJson(bootConfig));
        setString(context, LATEST_BOOTED_USER_ID, userId);
    }

    public static boolean hasLatestPushData(Context context) {
        return getLatestPushUserId(context) != null && getLatestPushChatId(context) != null;
    }

    @Nullable
    public static String getLatestPushUserId(Context context) {
        return getString(context, LATEST_PUSH_USER_ID);
    }

    @Nullable
    public static String getLatestPushChatId(Context context) {
        return getString(context, LATEST_PUSH_CHAT_ID);
    }

    /**
     * personId is stored under the push user id key. Passing nulls removes both keys, which is how
     * clearLatestPushData clears them.
     */
    public static void setLatestPushData(Context context, String personId, String chatId) {
        setString(context, LATEST_PUSH_USER_ID, personId);
        setString(context, LATEST_PUSH_CHAT_ID, chatId);
    }

    public static void clearLatestPushData(Context context) {
        setLatestPushData(context, null, null);
    }

    @Nullable
    public static String getDeviceToken(Context context) {
        return getString(context, DEVICE_TOKEN);
    }

    public static void setDeviceToken(Context context, @Nullable String token) {
        setString(context, DEVICE_TOKEN, token);
    }

    @Nullable
    public static String getSentDeviceToken(Context context) {
        // Stored under its own key apart from DEVICE_TOKEN, so the two values can differ.
        return getString(context, SENT_DEVICE_TOKEN);
    }

    public static void setSentDeviceToken(Context context, @Nullable String token) {
        setString(context, SENT_DEVICE_TOKEN, token);
    }

    public static boolean isEnabledPopupAlarm(Context context) {
        // With no stored value, the pop-up alarm reads as enabled.
        return pref(context).getBoolean(POPUP_ALARM, true);
    }

    public static void setPopupAlarm(Context context, boolean enabled) {
        pref(context).edit().putBoolean(POPUP_ALARM, enabled).apply();
    }

    public static boolean isEnabledTranslateOption(Context context) {
        // The translate option also reads as enabled until it is first set.
        return pref(context).getBoolean(TRANSLATE_OPTION, true);
    }

    public static void setTranslateOption(Context context, boolean enabled) {
        pref(context).edit().putBoolean(TRANSLATE_OPTION, enabled).apply();
    }
}
