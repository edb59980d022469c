/*
 * Tracks whether the chat accepts input and reports the user's own typing over the socket. The
 * state is CLOSED when the chat's state is "closed" and NORMAL otherwise, and the callback hears
 * it only when it changes, starting in init.
 */
package com.dordavel.channel.plugin.android.activity.chat.binder

import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.model.rest.UserChat

import io.channel.plugin.android.socket.SocketManager
import io.channel.plugin.android.util.TimeUtils

/**
 * What the input offers for the chat's state (a closed chat takes no more text), and the user's
 * own typing, told to the socket when it changes.
 */
class ChatInteractionBinder(
    private var userChat: UserChat,
    private val onInteractionStateChange: (ChatInteractionState) -> Unit,
) {
    private var typing = false
    /**
     * Starts null, so the first update, run from init, always reports.
     */
    private var state: ChatInteractionState? = null

    init {
        update()
    }

    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        update()
    }

    fun isTyping(): Boolean = typing

    fun getState(now: Long): ChatInteractionState =
        if (userChat.state == "closed") ChatInteractionState.CLOSED else ChatInteractionState.NORMAL

    fun setTyping(isTyping: Boolean) {
        // Only changes reach the socket, so repeated calls with the same value send nothing.
        if (typing != isTyping) {
            typing = isTyping
            SocketManager.get().typing(Typing.create(if (isTyping) "start" else "stop", userChat.id))
        }
    }

    private fun update() {
        val newState = getState(TimeUtils.getCurrentTimestamp())
        if (newState != state) {
            state = newState
            onInteractionStateChange(newState)
        }
    }

    /**
     * A user still marked typing gets a stop sent on unbind.
     */
    fun unbind() {
        setTyping(false)
    }
}
