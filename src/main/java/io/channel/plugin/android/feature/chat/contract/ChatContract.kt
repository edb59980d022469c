/*
 * Defines the two halves of the chat screen's presenter–view contract. The view forwards user
 * actions to the Presenter: sending text or photos, resending or removing failed items, form
 * submits, action buttons and leaving. The Presenter pushes load, chat, interaction and session
 * state back through View callbacks. View also exposes its scroll position, which a presenter can
 * read before deciding whether to scroll or show an alert.
 */
package io.channel.plugin.android.feature.chat.contract

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem
import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter
import com.dordavel.channel.plugin.android.contract.BaseView
import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.ProfileEntity

interface ChatContract {
    /**
     * Adds chat actions on top of the adapter and lifecycle presenter contracts, so one object
     * both feeds the message list and handles input.
     */
    interface Presenter : BaseAdapterPresenter, BasePresenterContract {
        fun isTyping(): Boolean
        fun fetchMessages()
        fun fetchPrevMessages()
        fun createMarketingSupportBotUserChat()
        fun sendText(message: String)
        fun uploadFiles(photoItems: List<PhotoItem>?)
        fun onActionButtonClick(item: ChatMessageItem, index: Int)
        /**
         * Values are keyed by Int, which stands apart from the form's own structure, and the whole
         * map may be null.
         */
        fun submitForm(item: ChatMessageItem, form: Form, values: Map<Int, Any?>?)
        fun cancelSendingFile(item: SendFileItem)
        fun removeFailedItem(item: SendItem)
        fun resend(item: SendItem)
        fun deleteMessage(messageId: String)
        fun leaveChat()
        fun setTyping(isTyping: Boolean)
    }
    /**
     * Callbacks are UI updates driven by the presenter; the two properties let it query scroll
     * state.
     */
    interface View : BaseView {
        val isScrollable: Boolean
        val isScrollOnBottom: Boolean
        fun onStateChange(state: LoadState)
        fun onChatStateChange(chat: UserChat)
        fun onChatInteractionStateChange(state: ChatInteractionState)
        fun scrollToTop()
        fun scrollToBottom()
        fun showNewMessageAlert(profile: ProfileEntity)
        /**
         * Both a null manager and otherMessageExists are passed through, so the view decides how
         * to render each case.
         */
        fun setNavigation(manager: Manager?, otherMessageExists: Boolean)
        fun onSessionStateChange(exist: Boolean)
    }
}
