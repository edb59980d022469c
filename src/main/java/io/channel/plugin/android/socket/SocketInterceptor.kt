/*
 * Turns socket events into store updates and RxBus posts. Each payload's first argument is a JSON
 * object with type, entity and refers fields. Referenced managers and bots are stored first, then
 * the entity is parsed with the shared Gson instance into the model class that its type string
 * selects. Create and update take the same path, and a delete differs only for user chats and chat
 * sessions, whose entries are removed from the session store. Push events also hand popup data to
 * the host app's listener on the main thread.
 */
package io.channel.plugin.android.socket

import android.os.Handler
import android.os.Looper
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.network.ServiceFactory
import com.dordavel.channel.plugin.android.open.model.PopupData
import com.dordavel.channel.plugin.android.selector.ProfileSelector
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.L
import com.dordavel.io.socket.emitter.Emitter
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.util.MessageParserUtils
import org.json.JSONObject

/**
 * Builds a log prefix such as "Message (m1): " from {"type":"Message","entity":{"id":"m1"}}; a
 * missing type or id, or any other exception, yields "" so the log line still prints.
 */
fun JSONObject.getLogTag(): String =
    try {
        val type: String = this.getStringOrNull("type") ?: throw NullPointerException()
        val id = this.getObjectOrNull("entity")
            ?.getStringOrNull("id") ?: throw NullPointerException()
        String.format("%s (%s): ", type, id)
    } catch (e: Exception) {
        ""
    }

/**
 * Only an absent key maps to null; a present key goes through getString, which may coerce or
 * throw.
 */
fun JSONObject.getStringOrNull(key: String): String? =
    if (this.has(key)) {
        this.getString(key)
    } else {
        null
    }

/**
 * Only an absent key maps to null; a present non-object value makes getJSONObject throw
 * JSONException.
 */
fun JSONObject.getObjectOrNull(key: String): JSONObject? =
    if (this.has(key)) {
        this.getJSONObject(key)
    } else {
        null
    }

/**
 * The server's events: each {type, entity, refers} payload updates the stores and is posted on
 * RxBus for the screens.
 */
internal object SocketInterceptor {

    val onCreate = Emitter.Listener { onEntity(it, removed = false) }

    val onUpdate = Emitter.Listener { onEntity(it, removed = false) }

    val onDelete = Emitter.Listener { onEntity(it, removed = true) }

    /**
     * Typing events skip the stores and go straight to RxBus.
     */
    val onTyping = Emitter.Listener { args ->
        val json = args.getOrNull(0) as? JSONObject ?: return@Listener
        RxBus.post(parse(json, Typing::class.java))
    }

    /**
     * An in-app pop-up: a manager's or bot's message shown over the host app.
     */
    val onPush = Emitter.Listener { args ->
        val json = args.getOrNull(0) as? JSONObject ?: return@Listener
        // Referenced managers and bots are stored before the profile lookup below reads the
        // sender.
        json.getObjectOrNull(Const.FIELD_SOCKET_REFERS)?.let { onRefers(it) }
        val message = json.getObjectOrNull(Const.FIELD_SOCKET_ENTITY)
            ?.let { parse(it, Message::class.java) }
            ?: return@Listener

        MessageParserUtils.parseBlocks(message.blocks, message.marketing)
        PopupStore.get().popupMessage.set(message)
        val profile = ProfileSelector.getProfile(message.personType, message.personId)
        // Joins non-null block values with newlines, so values "Hi", null and "Bye" give
        // "Hi\nBye"; null blocks give "".
        val text = message.blocks.orEmpty().mapNotNull { it.value }.joinToString("\n")
        // Posting to the main looper means the host listener runs on the UI thread, whatever
        // thread emitted the event.
        Handler(Looper.getMainLooper()).post {
            ChannelIO.getListener()?.onPopupDataReceived(
                PopupData(message.chatId, profile?.avatarUrl, profile?.name, text)
            )
        }
    }

    private fun onEntity(args: Array<Any?>, removed: Boolean) {
        val json = args.getOrNull(0) as? JSONObject ?: return
        L.d("SocketInterceptor: ${json.getLogTag()}${if (removed) "removed" else "changed"}")
        // Exceptions from JSON access, parsing or store calls are logged here, so a bad payload
        // does not escape to the emitter.
        try {
            json.getObjectOrNull(Const.FIELD_SOCKET_REFERS)?.let { onRefers(it) }
            // Without an entity, only the refers above take effect.
            val entity = json.getObjectOrNull(Const.FIELD_SOCKET_ENTITY) ?: return

            // A missing or unmatched type falls through every branch, so nothing more happens.
            when (json.getStringOrNull(Const.FIELD_SOCKET_TYPE)) {
                Const.MESSAGE -> RxBus.post(parse(entity, Message::class.java))
                Const.USER_CHAT -> {
                    val userChat = parse(entity, UserChat::class.java)
                    if (removed) {
                        // A removed user chat is dropped from the sessions store by its own id.
                        UserChatStore.get().sessions.removeByKey(userChat.id)
                    }
                    RxBus.post(userChat)
                }
                Const.CHAT_SESSION -> {
                    val session = parse(entity, Session::class.java)
                    if (removed) {
                        UserChatStore.get().sessions.removeByKey(session.id)
                    } else {
                        UserChatStore.get().sessions.add(session)
                    }
                    // The removed flag travels with the session so subscribers can tell deletion
                    // from change.
                    RxBus.post(ChatSessionBus(removed, session))
                }
                // For the user, manager, bot and channel types, a delete event still stores the
                // parsed entity, the same as an update.
                Const.USER -> UserStore.get().user.set(parse(entity, User::class.java))
                Const.MANAGER -> ManagerStore.get().managers.add(parse(entity, Manager::class.java))
                Const.BOT -> BotStore.get().bots.add(parse(entity, Bot::class.java))
                Const.CHANNEL -> ChannelStore.get().setChannel(parse(entity, Channel::class.java))
            }
        } catch (e: Exception) {
            L.e(e.message)
        }
    }

    private fun onRefers(refers: JSONObject) {
        refers.getObjectOrNull(Const.FIELD_SOCKET_MANAGER)
            ?.let { ManagerStore.get().managers.add(parse(it, Manager::class.java)) }
        refers.getObjectOrNull(Const.FIELD_SOCKET_BOT)
            ?.let { BotStore.get().bots.add(parse(it, Bot::class.java)) }
    }

    /**
     * Converts through the JSON string so the shared Gson configuration decides field mapping.
     */
    private fun <T> parse(json: JSONObject, type: Class<T>): T =
        ServiceFactory.getGson().fromJson(json.toString(), type)
}
