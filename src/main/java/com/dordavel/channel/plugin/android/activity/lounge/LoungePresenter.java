/*
 * Drives the lounge screen: it pushes preview state, language, chat list and read state from
 * stores and binders into the view, and runs the network calls the view asks for. fetchLoungeData
 * loads the lounge for the current channel and then calls fetchLoungeMediaData for each media type
 * it returns, which requests media only for instagram. Requests are bound to the presenter under
 * BindAction keys, which isRunning and unbind look up. release unbinds the two binders after the
 * base cleanup.
 */
package com.dordavel.channel.plugin.android.activity.lounge;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.action.LoungeAction;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.activity.lounge.contract.LoungeContract;
import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.dordavel.channel.plugin.android.base.AbstractPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.selector.LoungeSelector;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.model.api.Channel;

import java.util.Collections;

public class LoungePresenter extends AbstractPresenter<LoungeContract.View>
        implements LoungeContract.Presenter {

    /**
     * Forwards each read-state change to the view; setReading switches it together with
     * chatsBinder while a read-all request is bound.
     */
    private ChatsReadBinder chatsReadBinder = new ChatsReadBinder(chatsReadState -> view.onReadStateChange(chatsReadState));
    /**
     * Pushes chat list updates to view.onChatsChange; both binders stay bound until release
     * unbinds them.
     */
    private ChatsBinder chatsBinder = new ChatsBinder(Const.LOUNGE_PREVIEW_MAX_CHATS, view::onChatsChange);
    /**
     * Passed unchanged to LoungeAction.fetchLounge on every fetch, and may be null.
     */
    @Nullable private String topActivityName;

    public LoungePresenter(LoungeContract.View view, @Nullable String topActivityName) {
        super(view);
        this.topActivityName = topActivityName;
    }

    @Override public void fetchLoungeData() {
        Channel channel = ChannelStore.get().channelState.get();
        // Drops any Instagram media request still bound from an earlier fetch before starting a
        // new one, even when there is no channel.
        resetLounge();
        // Without a channel nothing is fetched, so the view keeps whatever it already shows.
        if (channel != null) {
            LoungeAction.fetchLounge(
                    channel.getId(),
                    topActivityName,
                    mediaTypes -> {
                        if (mediaTypes != null && !mediaTypes.isEmpty()) {
                            for (String mediaType : mediaTypes) {
                                fetchLoungeMediaData(mediaType);
                            }
                        }
                    })
            .bind(this, BindAction.FETCH_LOUNGE);
        }
    }

    @Override
    public void fetchLoungeMediaData(String mediaType) {
        Channel channel = ChannelStore.get().channelState.get();
        // Any other type, or no channel, leaves the view's media state untouched. The view sees
        // LOADING first, then FAILED on error, COMPLETE followed by the media when the list is
        // non-empty, or EMPTY otherwise.
        if (channel != null && "instagram".equals(mediaType)) {
            view.onLoungeMediaStateChange(mediaType, FetchState.LOADING);
            Api.getLoungeMedia(channel.getId(), Collections.singletonList(mediaType))
            .onError(throwable -> view.onLoungeMediaStateChange(mediaType, FetchState.FAILED))
            .call(media -> {
                if (!media.getLoungeMedia().isEmpty()) {
                    view.onLoungeMediaStateChange(mediaType, FetchState.COMPLETE);
                    view.onFetchLoungeMediaInstagram(media.getLoungeMedia());
                } else {
                    view.onLoungeMediaStateChange(mediaType, FetchState.EMPTY);
                }
            }).bind(this, BindAction.GET_LOUNGE_MEDIA_INSTAGRAM);
        }
    }

    @Override
    public void readAllChats() {
        // A second tap while the read-all request is still bound is ignored.
        if (!isRunning(BindAction.READ_CHATS)) {
            // Set before the call so both binders enter reading mode together, and cleared again
            // in onComplete.
            setReading(true);
            Api.readAll().onComplete(() -> setReading(false)).call().bind(this, BindAction.READ_CHATS);
        }
    }

    private void setReading(boolean reading) {
        chatsBinder.setReading(reading);
        chatsReadBinder.setReading(reading);
    }

    @Override
    public void init() {
        SocketStatus socketStatus = SocketStore.get().socketState.get();
        // Without a ready socket the view is told FAILED at once; the preview-state binding below
        // can still replace that state later.
        if (socketStatus != SocketStatus.READY) {
            view.onPreviewStateChange(PreviewState.FAILED);
        }
        bind(LoungeSelector.bindPreviewState(previewState -> view.onPreviewStateChange(previewState)));
        SettingsSelector.bindLanguage(language -> view.onLanguageChange(language)).bind(this);
        // Every fetch event reruns fetchLoungeData, which first unbinds any pending media request.
        LoungeSelector.bindFetchEvent(this::fetchLoungeData).bind(this);
    }

    @Override
    public void leaveChat(final ChatItem chatItem) {
        // Only user chats with an id can be left; any other item is ignored without feedback.
        if (chatItem instanceof UserChatItem && chatItem.getId() != null) {
            view.showProgress(ResUtils.getString("ch.chat.delete_progress"));
            Api.leaveUserChat(chatItem.getId()).run(new RestSubscriber<Void>() {
                @Override public void onCompleted() {
                    view.hideProgress();
                }
                @Override public void onNext(Void unused) {
                    // Removes the chat's session from UserChatStore by its id, while the progress
                    // dialog is hidden separately in onCompleted.
                    UserChatStore.get().sessions.removeByKey(chatItem.getId());
                }
            }).bind(this);
        }
    }

    @Override
    public void fetchConnect(String appMessengerName) {
        Api.getMessengerConnect(appMessengerName)
        .call(appMessenger -> {
            // A messenger without a uri gives the view nothing to open, so no callback fires.
            if (appMessenger.getUri() != null) {
                view.onConnectFetch(appMessenger.getUri());
            }
        })
        .bind(this);
    }

    private void resetLounge() {
        unbind(BindAction.GET_LOUNGE_MEDIA_INSTAGRAM);
    }

    @Override
    public void release() {
        // Base cleanup runs first, then the two binders created with the presenter are unbound.
        super.release();
        chatsReadBinder.unbind();
        chatsBinder.unbind();
    }
}
