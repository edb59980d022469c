package io.channel.plugin.android.feature.chat.enumerate

/**
 * What a message from the socket is to the list: newer than every message (to be added), a new
 * version of one it holds (replaced), or older and unknown (left to paging).
 */
enum class MessageItemUpdateResult {
    /**
     * NEWEST, UPDATED and IGNORED match the three cases above, in that order.
     */
    NEWEST,
    UPDATED,
    IGNORED,
}
