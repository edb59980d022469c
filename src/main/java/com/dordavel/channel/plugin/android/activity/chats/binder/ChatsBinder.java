/*
 * Keeps a growing limit and the last fetched rows, and passes the action the rows, the limit, the
 * number of sessions in the store and how many have alerts. A fetch starts on several triggers: a
 * session-store change whose chat ids differ from fetchedChatIds, an RxBus Message or UserChat
 * event, fetchMore, and setReading(false). Each fetch unbinds the previous one, so only the newest
 * result reaches onFetch. onFetch puts managers, bots and sessions into their stores before
 * emitting. unbind stops the store listener, the bus subscription and any pending fetch.
 */
package com.dordavel.channel.plugin.android.activity.chats.binder;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.store.BotStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.rx.Subscription;
import com.dordavel.rx.functions.Action4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The user's newest chats, up to a limit, with how many chats there are and how many are unread:
 * fetched on bind, when a chat comes or goes, on a new message or chat update and when a read-all
 * ends. Unread counts follow the sessions in the store.
 */
public class ChatsBinder extends Binder {

    /**
     * Fixed at the first limit; only limit grows.
     */
    private final int pageSize;
    private int limit;
    private final Action4<List<ChatItem>, Integer, Integer, Integer> action;
    private final Binder sessionsBinder;
    private final Subscription messageSubscription;
    @Nullable
    private Binder fetchBinder;
    /**
     * The chat ids at the last fetch: the store's session keys when the fetch started, plus the
     * chat ids of the sessions it returned. It is null until the first fetch.
     */
    @Nullable
    private Set<String> fetchedChatIds;
    /**
     * The last fetched rows. emit sends them again when only session values change.
     */
    private List<ChatItem> items = new ArrayList<>();

    public ChatsBinder(int limit, Action4<List<ChatItem>, Integer, Integer, Integer> action) {
        this.pageSize = limit;
        this.limit = limit;
        this.action = action;
        sessionsBinder = new Binder1<>(UserChatStore.get().sessions).bind(sessions -> {
            // The same keys mean only values such as alert counts changed, so emitting is enough.
            // A new or missing key refetches. Example: fetched {a, b} and the store now holds {a,
            // b, c}, so a fetch starts. While fetchedChatIds is null, equals is false, so the
            // first callback fetches.
            if (sessions.keySet().equals(fetchedChatIds)) {
                emit();
            } else {
                fetch();
            }
        });
        messageSubscription = RxBus.subscribe(event -> {
            if (event instanceof Message || event instanceof UserChat) {
                fetch();
            }
        });
    }

    /**
     * The next page: the limit grows by the first one.
     */
    public void fetchMore() {
        // Example: 30, then 60, then 90. Each fetch reloads the whole range from the newest chat
        // rather than appending a page.
        limit += pageSize;
        fetch();
    }

    public void setReading(boolean reading) {
        // Starting a read-all changes nothing here. Its end refetches, so rows and counts show the
        // cleared alerts.
        if (!reading) {
            fetch();
        }
    }

    private void fetch() {
        // The key snapshot is taken before the request, so a session that appears while the
        // request runs still causes a later refetch.
        fetchedChatIds = new HashSet<>(UserChatStore.get().sessions.get().keySet());
        if (fetchBinder != null) {
            fetchBinder.unbind();
        }
        // Asks for chats newest first ("DESC"), with null as the second argument and the current
        // limit.
        fetchBinder = new ApiCaller<>(Api.getApi().getUserChats("DESC", null, limit))
            .call(this::onFetch)
            .run();
    }

    private void onFetch(UserChatsRepo repo) {
        // Managers and bots are stored before emitting, so they are in the stores when the rows
        // are drawn.
        ManagerStore.get().managers.addAll(repo.getManagers());
        BotStore.get().bots.addAll(repo.getBots());
        Map<String, Message> lastMessages = new HashMap<>();
        // One message is kept per chat id; if a chat id repeats, the later message in the list
        // wins.
        if (repo.getMessages() != null) {
            for (Message message : repo.getMessages()) {
                lastMessages.put(message.getChatId(), message);
            }
        }
        List<ChatItem> fetched = new ArrayList<>();
        if (repo.getUserChats() != null) {
            for (UserChat userChat : repo.getUserChats()) {
                // A chat with no message in the result gets a null last message.
                fetched.add(new UserChatItem(userChat, lastMessages.get(userChat.getId())));
            }
        }
        items = fetched;
        // The sessions fetched carry the latest unread counts; storing them emits.
        List<Session> sessions = repo.getSessions() != null ? repo.getSessions() : new ArrayList<>();
        for (Session session : sessions) {
            // These ids are added before the sessions are stored, so the store change from addAll
            // finds matching keys and only emits instead of starting another fetch.
            fetchedChatIds.add(session.getChatId());
        }
        UserChatStore.get().sessions.addAll(sessions);
        emit();
    }

    private void emit() {
        int unread = 0;
        // Counts sessions across the whole store, not just the fetched rows; the count passed is
        // likewise the store's session count.
        for (Session session : UserChatStore.get().sessions.get().values()) {
            if (session.getAlert() > 0) {
                unread++;
            }
        }
        action.call(items, limit, UserChatStore.get().sessions.get().size(), unread);
    }

    @Override
    public void unbind() {
        sessionsBinder.unbind();
        messageSubscription.unsubscribe();
        if (fetchBinder != null) {
            fetchBinder.unbind();
        }
    }
}
