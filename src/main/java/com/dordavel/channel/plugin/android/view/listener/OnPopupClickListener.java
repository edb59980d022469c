/*
 * Callback that receives the chat id of a tapped pop-up.
 */
package com.dordavel.channel.plugin.android.view.listener;

public interface OnPopupClickListener {
    void onPopupClick(String chatId);
}
