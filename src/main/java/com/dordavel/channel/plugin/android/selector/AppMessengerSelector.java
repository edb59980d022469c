/*
 * Builds the list of contact options for the lounge from three states: the channel, the app
 * messenger collection and the language. Binder3 combines them, and the lambda hands the action
 * either an empty list or the messengers, titled for the language, followed by an optional phone
 * contact. The caller receives the Binder and owns its lifetime.
 */
package com.dordavel.channel.plugin.android.selector;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.model.rest.AppMessenger;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.AppMessengerStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.store.state.CollectionState;
import com.dordavel.channel.plugin.android.store.state.EnumState;
import com.dordavel.channel.plugin.android.store.state.State;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.com.annimon.stream.Stream;
import com.dordavel.rx.functions.Action1;

import io.channel.plugin.android.model.api.Channel;

import java.util.ArrayList;
import java.util.List;

public class AppMessengerSelector {
  public static Binder bindIntegrations(@NonNull final Context context, final Action1<List<Contact>> action) {
    final State<Channel> channelState = ChannelStore.get().channelState;
    final CollectionState<AppMessenger> appMessengerState = AppMessengerStore.get().appMessengers;
    final EnumState<Language> languageState = SettingsStore.get().language;
    return new Binder3<>(channelState, appMessengerState, languageState)
        .bind((channel, appMessengers, language) -> {
          // An empty list is sent when there is no channel, messengers are hidden, or the channel
          // is out of operation with an away option other than "active".
          if (channel == null
              || channel.isHideAppMessenger()
              || (!channel.isInOperation() && !"active".equals(channel.getAwayOption()))) {
            action.call(new ArrayList<>());
            return;
          }

          // A null collection becomes an empty stream, and each messenger gets its title for the
          // current language. The result is copied into an ArrayList so the phone contact can be
          // appended.
          List<Contact> contacts = new ArrayList<>(Stream.ofNullable(appMessengers)
              .map(it -> it.setTitle(language))
              .toList());

          // The phone contact is added last, and only when the channel has a number and
          // Executor.canCall allows a call for this context.
          if (channel.getPhoneNumber() != null && Executor.canCall(context)) {
            contacts.add(new PhoneContact(channel.getPhoneNumber()));
          }

          action.call(contacts);
        });
  }
}
