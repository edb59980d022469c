/*
 * Decides what the lounge preview shows and when it should fetch. bindPreviewState combines five
 * states and picks one PreviewState by a fixed priority. It checks the user chat fetch first, then
 * existing sessions, then the support bot fetch, then whether a support bot or a user exists.
 * bindFetchEvent calls its action whenever the combined socket and language values run with the
 * socket READY.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.channel.plugin.android.store.binder.Binder5;
import com.dordavel.channel.plugin.android.store.state.EntityMapState;
import com.dordavel.channel.plugin.android.store.state.EnumState;
import com.dordavel.channel.plugin.android.store.state.State;
import com.dordavel.rx.functions.Action0;
import com.dordavel.rx.functions.Action1;

import io.channel.plugin.android.model.api.SupportBotEntry;

public class LoungeSelector {
  public static Binder bindPreviewState(final Action1<PreviewState> action) {
    final EntityMapState<Session> sessionsState = UserChatStore.get().sessions;
    final State<FetchState> userChatsFetchState = UserChatStore.get().userChatsFetchState;
    final State<SupportBotEntry> supportBotState = SupportBotStore.get().supportBotState;
    final State<FetchState> supportBotFetchState = SupportBotStore.get().supportBotFetchState;
    final State<User> userState = UserStore.get().user;

    return new Binder5<>(userChatsFetchState, sessionsState, supportBotFetchState, supportBotState, userState)
        .bind((userChatFetchState, sessions, supportBotFetch, supportBot, user) -> {
          // User chat fetch status comes first, so LOADING or FAILED here hides every later state.
          if (userChatFetchState == FetchState.LOADING) {
            action.call(PreviewState.LOADING);
            return;
          }

          if (userChatFetchState == FetchState.FAILED) {
            action.call(PreviewState.FAILED);
            return;
          }

          // userChat fetch is neither loading nor failed.
          if (sessions != null && !sessions.isEmpty()) {
            action.call(PreviewState.CHATS);
            return;
          }

          if (supportBotFetch == FetchState.LOADING) {
            action.call(PreviewState.LOADING);
            return;
          }

          if (supportBotFetch == FetchState.FAILED) {
            action.call(PreviewState.FAILED);
            return;
          }

          // Neither userChat nor supportBot fetch is loading or failed.
          if (supportBot != null) {
            action.call(PreviewState.WELCOME);
            return;
          }

          // Without a support bot, a loaded user still gives WELCOME.
          if (user != null) {
            action.call(PreviewState.WELCOME);
            return;
          }

          // With no sessions, no support bot and no user, the preview is FAILED.
          action.call(PreviewState.FAILED);
        });
  }

  public static Binder bindFetchEvent(final Action0 action) {
    final EnumState<SocketStatus> socketState = SocketStore.get().socketState;
    final EnumState<Language> languageState = SettingsStore.get().language;
    return new Binder2<>(socketState, languageState)
        .bind((socketStatus, language) -> {
          // The language is combined in but unused, and the action fires only while the socket
          // status is READY.
          if (socketStatus == SocketStatus.READY) {
            action.call();
          }
        });
  }
}
