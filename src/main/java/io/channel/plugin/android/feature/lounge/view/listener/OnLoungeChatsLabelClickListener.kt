/*
 * Declares two callbacks for a lounge chats label: open chats, read all.
 */
package io.channel.plugin.android.feature.lounge.view.listener

internal interface OnLoungeChatsLabelClickListener {
    fun onChatsOpenClick()

    fun onReadAllChats()
}
