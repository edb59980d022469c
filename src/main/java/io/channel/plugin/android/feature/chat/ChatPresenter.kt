/*
 * Drives a chat screen by resolving or creating a chat id, joining its socket room, loading the
 * chat bundle and first page of messages into the adapter model, and then keeping the view in step
 * with socket events, send results and paging. init must run first: it calls fetchMessages
 * whenever the socket reports READY and subscribes onSocketReceived to RxBus. The userChat setter
 * is the shared hub. The first accepted value attaches this presenter to the chat manager and
 * builds the header and interaction binders, and each newer version is pushed into them. The prev
 * cursor and messageQueue coordinate an initial load with socket messages that arrive during it,
 * and release leaves the room and tears everything down.
 */
package io.channel.plugin.android.feature.chat

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.activity.chat.binder.ChatHeaderBinder
import com.dordavel.channel.plugin.android.activity.chat.binder.ChatInteractionBinder
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatAdapterContract
import com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager.OnMessageSendStateChangeListener
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManager
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManagerInterface
import com.dordavel.channel.plugin.android.activity.chat.manager.TypingManager
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.ChatPlaceholderItem
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.base.AbstractPresenter
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RestSubscriber
import com.dordavel.channel.plugin.android.selector.ProfileSelector
import com.dordavel.channel.plugin.android.selector.SocketSelector
import com.dordavel.channel.plugin.android.store.SupportBotStore
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.rx.Observable
import com.dordavel.rx.android.schedulers.AndroidSchedulers
import com.dordavel.rx.functions.Action0
import com.dordavel.rx.schedulers.Schedulers

import io.channel.plugin.android.extension.onError
import io.channel.plugin.android.feature.chat.contract.ChatContract
import io.channel.plugin.android.feature.chat.enumerate.FormState
import io.channel.plugin.android.feature.chat.enumerate.MessageItemUpdateResult
import io.channel.plugin.android.model.api.FollowUpForm
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.socket.SocketManager
import io.channel.plugin.android.util.TimeUtils

/**
 * A null chatId means a chat is created on the first fetch and the id is stored back here; page is
 * forwarded to chat creation and to every send item.
 */
class ChatPresenter(
    view: ChatContract.View,
    private val adapterModel: ChatAdapterContract.Model,
    private var chatId: String?,
    private val page: String?
) : AbstractPresenter<ChatContract.View>(view), ChatContract.Presenter, OnMessageSendStateChangeListener {

    /**
     * Only a non-null value whose version is strictly greater than the current one is applied;
     * null, older or equal versions leave the field unchanged. With version 5 held, another 5 from
     * the socket is ignored and a 6 is applied.
     */
    private var userChat: UserChat? = null
        set(value) {
            val oldUserChat = field
            if (value != null && (oldUserChat == null || oldUserChat.version < value.version)) {
                if (oldUserChat == null) {
                    // Runs only for the first accepted value, so the send-state listener is
                    // attached once; release detaches it.
                    getChatManager().attachListener(this)

                    chatHeaderBinder = ChatHeaderBinder(
                        initialUserChat = value,
                        onNavigateUpdate = { manager, showMeta ->
                            view.setNavigation(manager, showMeta)
                        },
                    )

                    chatInteractionBinder = ChatInteractionBinder(
                        userChat = value,
                        onInteractionStateChange = { view.onChatInteractionStateChange(it) }
                    )
                } else {
                    chatHeaderBinder?.setUserChat(value)
                    chatInteractionBinder?.setUserChat(value)
                }
                // Every accepted version, not just the first, triggers a read call bound under
                // READ_CHAT.
                Api.read(value.id).call().bind(this, BindAction.READ_CHAT)
                view.onChatStateChange(value)

                // The field is written after the binders and view are updated, so inside this
                // block userChat still reads the previous value, which is null on the first set.
                field = value
            }
        }
    private var session: Session? = null
    /**
     * Cursor for the next older page. It is null before the first page arrives and after the
     * oldest page, and both fetchPrevMessages and the queueing rule in onSocketReceived test it.
     */
    private var prev: String? = null
    private var chatHeaderBinder: ChatHeaderBinder? = null
    private var chatInteractionBinder: ChatInteractionBinder? = null

    private val typingManager = TypingManager()
    /**
     * Buffers socket messages that arrive while the initial load is running; they are appended
     * after the loaded page and the buffer is cleared on every outcome.
     */
    private val messageQueue = ArrayList<Message>()

    /**
     * Looked up on each call, so once a new chat id is assigned, later calls reach that chat's
     * manager.
     */
    fun getChatManager(): ChatManagerInterface = ChatManager.get(chatId)

    /**
     * False when no binder exists yet; true only if the binder reports typing and its state at the
     * current time is NORMAL.
     */
    override fun isTyping(): Boolean {
        return chatInteractionBinder?.isTyping() == true &&
                chatInteractionBinder?.getState(TimeUtils.getCurrentTimestamp()) == ChatInteractionState.NORMAL
    }

    override fun init() {
        view.onStateChange(LoadState.LOADING)

        // Runs on every transition to READY, so a reconnect reloads the chat from scratch.
        SocketSelector
            .bindSocket { socketStatus: SocketStatus ->
                if (socketStatus == SocketStatus.READY) {
                    fetchMessages()
                }
            }
            .bind(this, BindAction.BIND_SOCKET)

        RxBus.bind({ onSocketReceived(it) }, this)
    }

    /**
     * An existing id is reused as is; otherwise a support bot chat is created when a bot state is
     * present, else a plain chat. For a created chat the id is stored, the recent message is sent
     * and the listener is notified on the main thread, then work switches back to the io scheduler
     * for the later steps.
     */
    private fun getCreateChatObservable(): Observable<String> {
        val supportBot = SupportBotStore.get().supportBotState.get()

        return when {
            chatId != null -> {
                Observable.just(chatId)
            }
            supportBot != null -> {
                Api.getApi()
                    .createSupportBotUserChat(supportBot.id, supportBot.revisionId, page)
                    .map { it.userChat.id }
                    .doOnNext { this.chatId = it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { ChatManager.get(it).sendRecentMessage(it) }
                    .doOnNext { ChannelIO.getListener()?.onChatCreated(it) }
                    .observeOn(Schedulers.io())
            }
            else -> {
                Api.getApi()
                    .createUserChat(page)
                    .map { it.userChat.id }
                    .doOnNext { this.chatId = it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { ChatManager.get(it).sendRecentMessage(it) }
                    .doOnNext { ChannelIO.getListener()?.onChatCreated(it) }
                    .observeOn(Schedulers.io())
            }
        }
    }

    override fun fetchMessages() {
        // The loading state is shown only before any chat has loaded, so a refetch keeps the
        // current content visible.
        if (userChat == null) {
            view.onStateChange(LoadState.LOADING)
        }

        // Resetting the cursor and the queue makes a refetch start clean; prev being null is also
        // what lets socket messages queue during this load.
        prev = null
        messageQueue.clear()

        // Order matters: the chat id is needed to join the room, keyed by this presenter's
        // hashCode (the same key release passes to leave), and the bundle is requested only after
        // the join emits.
        getCreateChatObservable()
            .flatMap { chatId ->
                SocketManager.get().join(chatId, hashCode())
            }
            .flatMap { chatId -> Api.getUserChatBundleRepo(chatId) }
            .onError(ApiCaller.ErrorFunction {
                // A 4xx error closes the screen. Other errors show ERROR only if nothing has
                // loaded yet and otherwise keep the existing content; both paths drop queued
                // messages.
                if (it.is4xxClientError()) {
                    view.finish()
                } else if (userChat == null) {
                    messageQueue.clear()
                    view.onStateChange(LoadState.ERROR)
                } else {
                    messageQueue.clear()
                }
            })
            .call(ApiCaller.SuccessFunction {
                // Goes through the versioned setter, which on the first load attaches the listener
                // and creates the binders.
                userChat = it.userChatRepo.userChat
                session = it.userChatRepo.session

                prev = it.messagesRepo.next
                // Queued live messages go after the fetched page, and unsent items from the chat
                // manager are passed alongside so pending sends stay visible.
                val messages = it.messagesRepo.messages.plus(messageQueue)
                val unsentItems = getChatManager().getUnsentItems()
                adapterModel.setMessages(messages, unsentItems, this.session, it.messagesRepo.next)
                messageQueue.clear()

                onMessageFetch(it.messagesRepo.next)

                // A session with no readAt, or a readAt of 0, opens at the top; any other value
                // opens at the bottom.
                val readAt = it.userChatRepo.session?.readAt
                if (readAt == null || readAt == 0L) {
                    view.scrollToTop()
                } else {
                    view.scrollToBottom()
                }
                view.onStateChange(LoadState.IDLE)
            })
            .bind(this, BindAction.FETCH_MESSAGES)
    }

    override fun fetchPrevMessages() {
        // Without a chat id or a cursor there is nothing older to request.
        val chatId = chatId ?: return
        val prev = prev ?: return

        // Initial and previous-page fetches share FETCH_MESSAGES, so a page is never requested
        // while another fetch is bound and running.
        if (isRunning(BindAction.FETCH_MESSAGES)) {
            return
        }

        // Asks for up to Const.MESSAGE_FETCH_LIMIT messages before the cursor, in descending
        // order; the returned next becomes the new cursor.
        Api
            .getMessages(chatId, prev, Const.MESSAGE_FETCH_LIMIT, "DESC")
            .call(ApiCaller.SuccessFunction {
                this.prev = it.next
                adapterModel.addMessages(it.messages, this.session, it.next)
                onMessageFetch(it.next)
            })
            .bind(this, BindAction.FETCH_MESSAGES)
    }

    /**
     * previous 메시지가 있는데 scroll이 돌지 않는다면 previous 메시지를 불러온다
     */
    private fun onMessageFetch(prev: String?) {
        // Called after every page. The unbind comes first because the finishing call is still
        // registered under FETCH_MESSAGES, and the isRunning guard in fetchPrevMessages would
        // otherwise reject the follow-up request. A null cursor means the oldest page is reached,
        // so a placeholder item is appended.
        when {
            prev != null && !view.isScrollable -> {
                unbind(BindAction.FETCH_MESSAGES)
                fetchPrevMessages()
            }
            prev == null -> {
                adapterModel.addMessageItem(ChatPlaceholderItem())
            }
            else -> {
                // no action
            }
        }
    }

    private fun onSocketReceived(event: Any) {
        when {
            // UserChat events for this chat pass through the setter, so stale versions are
            // dropped.
            event is UserChat && chatId == event.id -> {
                userChat = event
            }
            event is ChatSessionBus -> {
                view.onSessionStateChange(!event.removed)

                // A removed session clears the local session and closes the screen; otherwise the
                // new session replaces the old one.
                if (event.removed) {
                    session = null
                    view.finish()
                } else {
                    session = event.session
                }
            }
            event is Message && chatId == event.chatId -> {
                // Live messages are applied only after a chat has loaded and while no fetch runs.
                // During an initial load prev is null, so they are queued; during a previous-page
                // fetch prev is set, so they are not queued.
                if (userChat != null && !isRunning(BindAction.FETCH_MESSAGES)) {
                    // Read before the adapter changes, since inserting an item can change whether
                    // the list counts as at the bottom.
                    val isScrollOnBottom = view.isScrollOnBottom
                    when (adapterModel.updateMessage(event)) {
                        MessageItemUpdateResult.NEWEST -> {
                            val followUpForm = (event.form as? FollowUpForm)
                            // Only an unsubmitted follow-up form is focused, and only while the
                            // user is not typing, so focus is not pulled away from the input.
                            val shouldFocusFormMessage = followUpForm?.submitted == false && !isTyping()
                            if (shouldFocusFormMessage) {
                                adapterModel.setShouldFocusFormMessageId(event.id)
                            }

                            adapterModel.addMessage(event)

                            when {
                                // At the bottom the list follows the new message. Otherwise a
                                // message from a non-user sender shows an alert if its profile is
                                // known, while the user's own messages show nothing.
                                isScrollOnBottom -> {
                                    view.scrollToBottom()
                                }
                                event.personType != "user" -> {
                                    val profile = ProfileSelector.getProfile(event.personType, event.personId)
                                    if (profile != null) {
                                        view.showNewMessageAlert(profile)
                                    }
                                }
                                else -> {
                                    // no action
                                }
                            }
                        }
                        // An in-place update only keeps the bottom pinned; other results change
                        // nothing on screen.
                        MessageItemUpdateResult.UPDATED -> {
                            if (isScrollOnBottom) {
                                view.scrollToBottom()
                            }
                        }
                        else -> {
                            // no action
                        }
                    }
                } else if (prev == null && isRunning(BindAction.FETCH_MESSAGES)) {
                    messageQueue.add(event)
                }
            }
            // Only typing signals from a manager or a bot in this chat are handled. "start" shows
            // the indicator and registers a stop signal, "stop" removes both, and any other action
            // is ignored.
            event is Typing && chatId == event.chatId && listOf("manager", "bot").contains(event.personType) -> {
                when (event.action) {
                    "start" -> {
                        adapterModel.upsertTyping(event)
                        typingManager.registerStopSignal(event)
                    }
                    "stop" -> {
                        adapterModel.removeTyping(event)
                        typingManager.deregisterStopSignal(event)
                    }
                }
            }
            else -> {
                // no action
            }
        }
    }

    override fun createMarketingSupportBotUserChat() {
        // Needs a chat id; the progress indicator is hidden on completion whether the call
        // succeeds or fails.
        val chatId = chatId ?: return

        view.showProgress()
        Api.handleUserChat(chatId, page)
            .onComplete(ApiCaller.CompleteFunction {
                view.hideProgress()
            })
            .call(ApiCaller.SuccessFunction {
                adapterModel.addMessage(it.message)
            })
            .bind(this, BindAction.CREATE_CHAT)
    }

    override fun sendText(message: String) {
        // The chat manager performs the send, and results reach this presenter through the
        // listener callbacks below once it is attached.
        getChatManager().sendMessage(
            SendTextItem(
                chatId = chatId,
                page = page,
                message = message
            )
        )
        view.scrollToBottom()
    }

    override fun uploadFiles(photoItems: List<PhotoItem>?) {
        // Each file keeps its position in the selection as index, so three photos get indexes 0, 1
        // and 2.
        if (photoItems == null) return

        getChatManager().sendMessages(
            photoItems.mapIndexed { index, item ->
                SendFileItem(
                    chatId = chatId,
                    page = page,
                    index = index,
                    uri = item.uri,
                    name = item.name,
                    size = item.size
                )
            }
        )
        view.scrollToBottom()
    }

    override fun onActionButtonClick(item: ChatMessageItem, index: Int) {
        // The chosen button is recorded and redrawn before the request; on error the same item is
        // redrawn.
        bottomTransaction {
            item.message.submitButtonIndex = index
            adapterModel.updateItem(item)
        }

        Api.clickSupportBot(item.message.chatId, item.message.id, index)
            .onError { adapterModel.updateItem(item) }
            .call { (content, message) ->
                adapterModel.addMessage(content)
                // The response content is always added, and the returned message, when present, is
                // merged through updateMessage.
                message?.run { adapterModel.updateMessage(this) }
            }
            .bind(this)
    }

    override fun submitForm(item: ChatMessageItem, form: Form, values: Map<Int, Any?>?) {
        // Old errors are cleared and the form shows as submitting; an error puts it back into
        // EDITING.
        adapterModel.setFormErrors(item, null)
        adapterModel.setFormState(item, FormState.SUBMITTING)
        Api
            .submitForm(chatId, item.message.id, form.createRequestBody(values ?: emptyMap()))
            .onError(ApiCaller.ErrorFunction {
                adapterModel.setFormState(item, FormState.EDITING)

                // Only error paths shaped like "inputs[2].value" are kept, giving key 2 mapped to
                // that error's message. A missing path or any other shape is dropped, and for a
                // repeated index the last one wins in toMap.
                val formErrors = it.response?.errors.orEmpty()
                    .mapNotNull { error ->
                        val path = error.path ?: return@mapNotNull null
                        val regex = """^inputs\[(\d+)]\.value$""".toRegex()
                        val groups = regex.matchEntire(path)?.groupValues
                        groups
                            ?.getOrNull(1)
                            ?.toIntOrNull()
                            ?.let { it to error.message }
                    }
                    .toMap()
                // Focusing the form message brings the form with its new errors into view.
                adapterModel.setShouldFocusFormMessageId(item.message.id)
                adapterModel.setFormErrors(item, formErrors)
            })
            .call { (message) ->
                bottomTransaction { adapterModel.addMessage(message) }
            }
            .bind(this)
    }

    /**
     * The bottom position is captured before the action, and the list scrolls after it only if it
     * was already at the bottom.
     */
    private fun bottomTransaction(action: Action0) {
        val isOnBottom = view.isScrollOnBottom
        action.call()
        if (isOnBottom) view.scrollToBottom()
    }

    override fun cancelSendingFile(item: SendFileItem) {
        // A failed file is simply removed; for a file still sending, the manager cancels its most
        // recent sending file rather than this specific item.
        if (item.type == MessageType.FAILED_FILE) {
            removeFailedItem(item)
        } else {
            getChatManager().cancelRecentSendingFile()
        }
    }

    override fun removeFailedItem(item: SendItem) {
        // Removal happens in both the adapter and the manager so the item does not come back with
        // getUnsentItems on the next fetch.
        adapterModel.removeMessageItem(item)
        getChatManager().remove(item)
    }

    override fun resend(item: SendItem) {
        getChatManager().resend(item)
        view.scrollToBottom()
    }

    override fun deleteMessage(messageId: String) {
        val chatId = chatId ?: return
        Api.deleteMessage(chatId, messageId)
            .call(ApiCaller.SuccessFunction {
                it.message?.run { adapterModel.updateItem(ChatMessageItem(this)) }
            })
            .bind(this)
    }

    override fun leaveChat() {
        view.showProgress(ResUtils.getString("ch.chat.delete_progress"))
        // On success the session stored under this chat id is removed and the screen closes;
        // progress is hidden on completion.
        Api.leaveUserChat(chatId)
            .run(object : RestSubscriber<Void>() {
                override fun onCompleted() {
                    view.hideProgress()
                }
                override fun onNext(e: Void?) {
                    UserChatStore.get().sessions.removeByKey(chatId)
                    view.finish()
                }
            })
            .bind(this, BindAction.LEAVE_CHAT)
    }

    /**
     * Listener callback from the chat manager: inserts or replaces a pending send item in the
     * list.
     */
    override fun onMessageItemUpsert(item: MessageItem) {
        adapterModel.addMessageItem(item)
    }

    override fun onMessageItemRemove(item: MessageItem) {
        adapterModel.removeMessageItem(item)
    }

    /**
     * A delivered message is added, and the list stays pinned only if it was at the bottom.
     */
    override fun onMessageSendSuccess(message: Message) {
        bottomTransaction { adapterModel.addMessage(message) }
    }

    override fun setTyping(isTyping: Boolean) {
        chatInteractionBinder?.setTyping(isTyping)
    }

    override fun handleAction(actionType: ActionType) {
        when (actionType) {
            // On disconnect or shutdown, queued messages and any running fetch are dropped; the
            // next READY status from the socket binding in init triggers a full refetch.
            ActionType.SOCKET_DISCONNECTED,
            ActionType.SHUTDOWN -> {
                messageQueue.clear()
                unbind(BindAction.FETCH_MESSAGES)
            }
            else -> {
                // no action
            }
        }
    }

    override fun release() {
        chatId?.run {
            // Uses the same hashCode key that fetchMessages passed to join; a chat that was never
            // created has no room to leave.
            SocketManager.get().leave(this, this@ChatPresenter.hashCode())
        }
        getChatManager().detachListener(this)
        chatHeaderBinder?.unbind()
        chatInteractionBinder?.unbind()
        // super.release runs last, after the listener and binders are detached.
        super.release()
    }
}
