package com.dordavel.channel.plugin.android.activity.chat.model

import android.net.Uri

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.enumerate.SendingState

/**
 * A picked file; index is its place in the batch it was picked with.
 */
class SendFileItem(
    chatId: String?,
    page: String?,
    val index: Int,
    val uri: Uri,
    val name: String,
    val size: Long,
) : SendItem(chatId, page) {
    /**
     * Only FAIL gives FAILED_FILE; a null or any other state stays SENDING_FILE, so the row's view
     * type changes with its state.
     */
    override fun getType(): MessageType =
        if (state == SendingState.FAIL) MessageType.FAILED_FILE else MessageType.SENDING_FILE
}
