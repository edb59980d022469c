/*
 * Implements every ChannelPluginListener callback with an empty body, so a subclass in this
 * package can override only the events it needs. Both boolean callbacks return false, and because
 * the class is package-private it cannot be extended from outside this package.
 */
package com.dordavel.channel.plugin.android.open.listener;

import com.dordavel.channel.plugin.android.open.model.PopupData;

import java.util.Map;

class SimpleChannelPluginListener implements ChannelPluginListener {
    @Override
    public void onShowMessenger() {
    }

    @Override
    public void onHideMessenger() {

    }

    @Override
    public void onChatCreated(String chatId) {

    }

    @Override
    public void onBadgeChanged(int newBadgeCount) {

    }

    @Override
    public void onFollowUpChanged(Map<String, String> followUpDataMap) {

    }

    @Override
    public boolean onUrlClicked(String url) {
        return false;
    }

    @Override
    public boolean onPushNotificationClicked(String chatId) {
        return false;
    }

    @Override
    public void onPopupDataReceived(PopupData popupData) {

    }
}
