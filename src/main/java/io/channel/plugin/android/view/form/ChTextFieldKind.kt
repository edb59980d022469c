package io.channel.plugin.android.view.form

/**
 * What the forms and the follow-up screen use of a text input (ChTextField, ChMobileNumberInput).
 */
interface ChTextFieldKind {
    val text: String?
    var hasError: Boolean
    var readOnly: Boolean
    var style: ChTextField.Style
    /**
     * Called with each new text; null means no one is told.
     */
    var onTextChangedListener: ((String) -> Unit)?

    fun focus()
}
