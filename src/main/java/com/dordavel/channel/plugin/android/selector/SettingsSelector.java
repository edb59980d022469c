/*
 * Subscribes a caller's action to the language setting in SettingsStore and returns the Binder
 * standing for that subscription.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.rx.functions.Action1;

public class SettingsSelector {
  public static Binder bindLanguage(final Action1<Language> action) {
    return new Binder1<>(SettingsStore.get().language).bind(action);
  }
}
