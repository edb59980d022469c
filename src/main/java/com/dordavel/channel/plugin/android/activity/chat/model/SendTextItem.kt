/*
 * A pending text message that holds its typed text. Its row type stays sending text even after a
 * failure.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType

class SendTextItem(
    chatId: String?,
    page: String?,
    val message: String,
) : SendItem(chatId, page) {
    override fun getType(): MessageType = MessageType.SENDING_TEXT
}
