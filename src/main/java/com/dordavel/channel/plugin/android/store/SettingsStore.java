/*
 * Keeps user settings as observable states in one shared store; reset() returns each state to its
 * starting value, which is the device language for language and true for both switches.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.EnumState;
import com.dordavel.channel.plugin.android.store.state.State;

public class SettingsStore extends Store {
    /**
     * The device language is read once, when the store is first made, so reset() restores this
     * language even after the device language changes.
     */
    public final EnumState<Language> language = new EnumState<>(Language.getDeviceLanguage());
    public final State<Boolean> showTranslation = new State<>(true);
    public final State<Boolean> raiseSoundVibrate = new State<>(true);

    public static SettingsStore get() {
        return (SettingsStore) getInstance(SettingsStore.class);
    }

    @Override
    public void reset() {
        language.reset();
        showTranslation.reset();
        raiseSoundVibrate.reset();
    }
}
