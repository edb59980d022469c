/*
 * Builds the plugin's REST calls from the ChannelApi that ServiceFactory supplies. Most methods
 * wrap one ChannelApi observable in a new ApiCaller for the caller to run. getUserChatBundleRepo
 * instead zips two requests into a plain Observable. getApi is looked up again on every call, so
 * each request uses whatever instance ServiceFactory returns at that moment.
 */
package com.dordavel.channel.plugin.android.global;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.repo.EmptyRepo;
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatBundleRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.model.rest.AppMessengerUri;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.network.ChannelApi;
import com.dordavel.channel.plugin.android.network.ServiceFactory;
import com.dordavel.channel.plugin.android.network.SimpleChannelApi;
import com.dordavel.okhttp3.RequestBody;
import com.dordavel.rx.Observable;

import java.util.List;

/**
 * The front API calls as the screens make them: each wraps a ChannelApi request in an ApiCaller.
 */
public class Api {

    /**
     * Page size of the first message load in getUserChatBundleRepo; getMessages takes its own
     * limit from the caller.
     */
    private static final int MESSAGES_LIMIT = 30;

    public static ChannelApi getApi() {
        return ServiceFactory.getChannelApi();
    }

    public static SimpleChannelApi getSimpleApi() {
        return ServiceFactory.getSimpleChannelApi();
    }

    public static ApiCaller<EmptyRepo> sendToken(RequestBody body, String jwt) {
        return new ApiCaller<>(getApi().sendToken(body, jwt));
    }

    /**
     * userId may be null and is passed to deleteToken unchanged.
     */
    public static ApiCaller<Void> deleteToken(String key, @Nullable String userId) {
        return new ApiCaller<>(getApi().deleteToken(key, userId));
    }

    public static ApiCaller<LoungeMediaRepo> getLoungeMedia(String channelId, List<String> types) {
        return new ApiCaller<>(getApi().getLoungeMedia(channelId, types));
    }

    public static ApiCaller<Void> readAll() {
        return new ApiCaller<>(getApi().readAll());
    }

    public static ApiCaller<Void> leaveUserChat(String chatId) {
        return new ApiCaller<>(getApi().leaveUserChat(chatId));
    }

    public static ApiCaller<AppMessengerUri> getMessengerConnect(String messengerName) {
        return new ApiCaller<>(getApi().getMessengerConnect(messengerName));
    }

    public static ApiCaller<Void> read(String chatId) {
        return new ApiCaller<>(getApi().read(chatId));
    }

    /**
     * The chat and its newest page of messages, together.
     */
    public static Observable<UserChatBundleRepo> getUserChatBundleRepo(String chatId) {
        // zip emits only after both requests have emitted, pairing the chat with up to 30 messages
        // fetched with since null and order DESC. An error from either request ends the result
        // with that error.
        return Observable.zip(
            getApi().getUserChat(chatId),
            getApi().getMessages(chatId, null, MESSAGES_LIMIT, "DESC"),
            UserChatBundleRepo::new);
    }

    /**
     * page may be null and is forwarded to handleUserChat as is.
     */
    public static ApiCaller<UserChatRepo> handleUserChat(String chatId, @Nullable String page) {
        return new ApiCaller<>(getApi().handleUserChat(chatId, page));
    }

    /**
     * chatId may be null; buttonIndex picks which button of message messageId was clicked.
     */
    public static ApiCaller<MessageRepo> clickSupportBot(@Nullable String chatId, String messageId, int buttonIndex) {
        return new ApiCaller<>(getApi().clickSupportBot(chatId, messageId, buttonIndex));
    }

    public static ApiCaller<MessageRepo> submitForm(@Nullable String chatId, String messageId, RequestBody body) {
        return new ApiCaller<>(getApi().submitForm(chatId, messageId, body));
    }

    public static ApiCaller<MessageRepo> deleteMessage(String chatId, String messageId) {
        return new ApiCaller<>(getApi().deleteMessage(chatId, messageId));
    }

    /**
     * since may be null; limit and sortOrder are forwarded unchanged.
     */
    public static ApiCaller<MessagesRepo> getMessages(String chatId, @Nullable String since, int limit, String sortOrder) {
        return new ApiCaller<>(getApi().getMessages(chatId, since, limit, sortOrder));
    }
}
