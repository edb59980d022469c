/*
 * A tap on a link button carries its url; a long click carries nothing.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.contentview;

public interface OnLinkButtonContentActionListener {
    void onLinkButtonClick(String url);

    void onLinkButtonLongClick();
}
