/*
 * Defines both sides of the lounge screen: the View callbacks the presenter pushes state into, and
 * the Presenter operations the view triggers.
 */
package com.dordavel.channel.plugin.android.activity.lounge.contract;

import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;
import com.dordavel.channel.plugin.android.open.option.Language;

import java.util.List;

public interface LoungeContract {

    interface View extends BaseView {
        void onPreviewStateChange(PreviewState previewState);
        /**
         * LoungePresenter sends LOADING before each instagram request, then FAILED, COMPLETE or
         * EMPTY once it ends.
         */
        void onLoungeMediaStateChange(String mediaType, FetchState fetchState);
        /**
         * LoungePresenter calls this only right after reporting COMPLETE, always with a non-empty
         * list.
         */
        void onFetchLoungeMediaInstagram(List<LoungeMedia> media);
        void onConnectFetch(String uri);
        void onChatsChange(List<ChatItem> items, int limit, int count, int unread);
        void onReadStateChange(ChatsReadState chatsReadState);
        void onLanguageChange(Language language);
    }

    interface Presenter extends BaseAdapterPresenter {
        void fetchLoungeData();
        void fetchLoungeMediaData(String mediaType);
        void fetchConnect(String appMessengerName);
        /**
         * LoungePresenter acts only on UserChatItem instances that have an id.
         */
        void leaveChat(final ChatItem chatItem);
        void readAllChats();
    }
}
