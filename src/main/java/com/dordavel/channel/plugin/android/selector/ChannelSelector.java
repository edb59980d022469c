/*
 * Derives channel-based UI values from the stores and reports operating status. Each bind method
 * combines one to three states through a Binder and calls its action with a derived value. The
 * static helpers decide whether actions are accepted and how long until operation resumes.
 * inOperation reads the channel from ChannelStore itself, not from any argument, and both
 * bindStartButtonState and shouldAcceptAction rely on it.
 */
package com.dordavel.channel.plugin.android.selector;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.store.state.EntityMapState;
import com.dordavel.channel.plugin.android.store.state.State;
import com.dordavel.com.annimon.stream.Collectors;
import com.dordavel.com.annimon.stream.Stream;
import com.dordavel.rx.functions.Action1;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.SupportBotEntry;

public class ChannelSelector {
  public static Binder bindChannel(final Action1<Channel> action) {
    final State<Channel> channelState = ChannelStore.get().channelState;
    return new Binder1<>(channelState)
        .bind(channel -> {
          // A null channel makes no call, so the listener keeps its previous value.
          if (channel != null) {
            action.call(channel);
          }
        });
  }

  public static Binder bindName(final Action1<String> action) {
    final State<Channel> channelState = ChannelStore.get().channelState;
    final State<Language> languageState = SettingsStore.get().language;
    return new Binder2<>(channelState, languageState)
        .bind((channel, language) -> {
          if (channel != null) {
            action.call(channel.getName());
          }
        });
  }

  public static Binder bindDescription(final Action1<String> action) {
    final State<Channel> channelState = ChannelStore.get().channelState;
    final State<Language> languageState = SettingsStore.get().language;
    return new Binder2<>(channelState, languageState)
        .bind((channel, language) -> {
          if (channel == null || channel.getDescription() == null) {
            action.call(null);
          } else {
            // Drops empty lines, so "a\n\nb" becomes "a\nb".
            action.call(Stream.ofNullable(channel.getDescription().split("\n"))
                .filter(it -> !it.isEmpty())
                .collect(Collectors.joining("\n")));
          }
        });
  }

  public static Binder bindStartButtonState(final Action1<StartButtonState> action) {
    final State<Channel> channelState = ChannelStore.get().channelState;
    final State<SupportBotEntry> supportBotState = SupportBotStore.get().supportBotState;
    final EntityMapState<Session> sessionsState = UserChatStore.get().sessions;

    return new Binder3<>(channelState, supportBotState, sessionsState)
        .bind((channel, supportBot, sessions) -> {
          // The order decides the state: no channel, or out of operation with a non-"active" away
          // option and no support bot, gives DISABLED; any open session gives DIMMED; otherwise
          // ENABLED. inOperation() reads the store channel, not the lambda's value.
          if (channel == null) {
            action.call(StartButtonState.DISABLED);
          } else if ((!inOperation() && !"active".equals(channel.getAwayOption())) && supportBot == null) {
            action.call(StartButtonState.DISABLED);
          } else if (!sessions.isEmpty()) {
            action.call(StartButtonState.DIMMED);
          } else {
            action.call(StartButtonState.ENABLED);
          }
        });
  }

  /**
   * Determine whether it is possible to call APIs that require
   * - inOperation
   * - awayOption : active
   * - typing
   */
  public static boolean shouldAcceptAction(@Nullable final Channel channel, final Boolean isTyping) {
    // Typing true accepts the action even when the channel is null.
    if (isTyping != null && isTyping) {
      return true;
    }

    // Otherwise a channel is required, and either an "active" away option or the store channel
    // being in operation.
    return channel != null
        && ("active".equals(channel.getAwayOption())
        || inOperation());
  }

  public static boolean inOperation() {
    Channel channel = ChannelStore.get().channelState.get();
    return channel != null && channel.isInOperation();
  }

  /**
   * @return Positive number : if it is not a operation, return the remaining time to the next operation.
   * 0 : If it is a operation. operation is always possible
   * -1 : non-operation, operation impossible. next operation time is not set or already passed.
   */
  public static long getNextOperatingLessTime(@Nullable Channel channel, @Nullable Long now) {
    // A missing channel, a missing time or a time of 0 all give -1.
    if (channel == null || now == null || now == 0) {
      return -1;
    }

    if (channel.isInOperation()) {
      return 0;
    }

    // Out of operation.
    if (channel.getNextOperatingAt() == null || channel.getNextOperatingAt() < now) {
      return -1;
    }

    return channel.getNextOperatingAt() - now;
  }
}
