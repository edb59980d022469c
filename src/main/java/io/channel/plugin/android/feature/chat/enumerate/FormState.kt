/*
 * Stages of a form: being edited, being submitted and done.
 */
package io.channel.plugin.android.feature.chat.enumerate

enum class FormState {
    EDITING,
    SUBMITTING,
    COMPLETE,
}
