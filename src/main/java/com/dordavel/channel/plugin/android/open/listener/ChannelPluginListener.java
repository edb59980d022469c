/*
 * Declares callbacks for messenger show and hide, chat creation, badge count, follow-up data, URL
 * and push-notification clicks, and popup data; the two click callbacks return a boolean to their
 * caller.
 */
package com.dordavel.channel.plugin.android.open.listener;

import com.dordavel.channel.plugin.android.open.model.PopupData;

import java.util.Map;

public interface ChannelPluginListener {
    void onShowMessenger();
    void onHideMessenger();
    void onChatCreated(String chatId);
    void onBadgeChanged(int newBadgeCount);
    void onFollowUpChanged(Map<String, String> followUpDataMap);
    boolean onUrlClicked(String url);
    boolean onPushNotificationClicked(String chatId);
    void onPopupDataReceived(PopupData popupData);
}
