package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.api.SupportBotEntry

// Gson bodies of the REST responses (network.ChannelApi / SimpleChannelApi).

/**
 * Boot: the channel, the booted user, the session token for later calls and the socket, and what
 * the stores start with.
 */
data class PluginRepo(
    @SerializedName("channel") val channel: Channel,
    @SerializedName("user") val user: User,
    @SerializedName("sessionJWT") val sessionJWT: String?,
    @SerializedName("supportBot") val supportBot: SupportBotEntry?,
    @SerializedName("sessions") val sessions: List<Session>?,
    @SerializedName("appMessengers") val appMessengers: List<AppMessenger>?,
    @SerializedName("managers") val managers: List<Manager>?,
    @SerializedName("bots") val bots: List<Bot>?,
)

/**
 * Body holding only the user under "user".
 */
data class UserRepo(
    @SerializedName("user") val user: User,
)

data class UserChatRepo(
    @SerializedName("userChat") val userChat: UserChat,
    @SerializedName("session") val session: Session?,
    @SerializedName("message") val message: Message?,
)

/**
 * Lists are nullable; an absent array reads as null, not empty.
 */
data class UserChatsRepo(
    @SerializedName("userChats") val userChats: List<UserChat>?,
    @SerializedName("sessions") val sessions: List<Session>?,
    @SerializedName("messages") val messages: List<Message>?,
    @SerializedName("managers") val managers: List<Manager>?,
    @SerializedName("bots") val bots: List<Bot>?,
    @SerializedName("next") val next: String?,
)

/**
 * message is the created message; updatedMessage is the one it answers (a support bot button
 * click updates the bot's message), absent otherwise.
 */
data class MessageRepo(
    @SerializedName("message") val message: Message,
    @SerializedName("updatedMessage") val updatedMessage: Message? = null,
)

/**
 * messages is one page; next is the server's value for the following page and may be null.
 */
data class MessagesRepo(
    @SerializedName("messages") val messages: List<Message>,
    @SerializedName("next") val next: String?,
)

/**
 * The chat screen's first load: the chat and its first page of messages.
 */
data class UserChatBundleRepo(
    val userChatRepo: UserChatRepo,
    val messagesRepo: MessagesRepo,
)

/**
 * Every field is nullable; each part of the lounge may be absent.
 */
data class LoungeRepo(
    @SerializedName("channel") val channel: Channel?,
    @SerializedName("supportBot") val supportBot: SupportBotEntry?,
    @SerializedName("appMessengers") val appMessengers: List<AppMessenger>?,
    @SerializedName("managers") val managers: List<Manager>?,
    @SerializedName("bots") val bots: List<Bot>?,
    @SerializedName("loungeMediaTypes") val loungeMediaTypes: List<String>?,
)

/**
 * Media posts under "loungeMedia".
 */
data class LoungeMediaRepo(
    @SerializedName("loungeMedia") val loungeMedia: List<LoungeMedia>,
)

data class ManagersRepo(
    @SerializedName("managers") val managers: List<Manager>,
)

/**
 * version may be null when the body has no value.
 */
data class PackageRepo(
    @SerializedName("version") val version: String?,
)

/**
 * text may be null when the body has no value.
 */
data class TranslationRepo(
    @SerializedName("text") val text: String?,
)
