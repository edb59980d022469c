package io.channel.plugin.android.feature.chat.enumerate

/**
 * VISIBLE / HIDDEN follow the run of messages (the time shows on its last one); the _ALWAYS
 * values are fixed.
 */
enum class TimeVisibility {
    VISIBLE,
    HIDDEN,
    /**
     * The _ALWAYS values ignore where the message sits in its run.
     */
    VISIBLE_ALWAYS,
    HIDDEN_ALWAYS,
}
