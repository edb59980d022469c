package com.dordavel.channel.plugin.android.activity.chat.binder

import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.binder.Binder1

import io.channel.plugin.android.model.api.Manager

/**
 * The header follows the chat's assignee: the manager (null before one is assigned) and whether
 * there is one to show.
 */
class ChatHeaderBinder(
    initialUserChat: UserChat,
    private val onNavigateUpdate: (Manager?, Boolean) -> Unit,
) {
    private var userChat: UserChat = initialUserChat

    /**
     * The store's callback reruns update, so a manager loaded after the assignment still reaches
     * the header.
     */
    private val binder = Binder1(ManagerStore.get().managers).bind { update() }

    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        update()
    }

    private fun update() {
        // No assignee, or an id not in the store, gives null and false.
        val manager = userChat.assigneeId?.let { ManagerStore.get().managers.get(it) }
        onNavigateUpdate(manager, manager != null)
    }

    /**
     * Stops the store callbacks.
     */
    fun unbind() {
        binder.unbind()
    }
}
