/*
 * Wraps one text field. Its text is seeded from data on the init call, and after that each edit
 * goes to cacheData, with empty text sent as null. A read-only group gets the dim style, allowNext
 * picks the keyboard's Next action instead of Done, and onRelease detaches the edit listener.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import io.channel.plugin.android.extension.nullIfEmpty
import io.channel.plugin.android.view.form.ChTextField

internal class TextFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    override val readOnly: Boolean,
    index: Int,
    allowNext: Boolean
) : FormGroup(
    context = context,
    title = title,
    required = required,
    hasContentPadding = false,
    index = index
), FocusableFormGroup {

    private val textField: ChTextField

    init {
        textField = ChTextField(context).apply {
            hintKey = "ch.profile_form.placeholder"
            // This is set before style because the style choice reads it back.
            this.readOnly = readOnly
            style =
                if (this.readOnly) ChTextField.Style.DIM else ChTextField.Style.NORMAL
            setImeOptions(if (allowNext) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE)
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        container.addView(textField, params)
    }

    override fun handleData(data: Any?, init: Boolean) {
        // Calls with init false do nothing, so later data never replaces what the user has typed.
        if (init) {
            textField.text = data?.toString()
            // This listener is attached only after the seed text is set, so setting that text
            // cannot reach it.
            textField.onTextChangedListener = { text ->
                cacheData(text.nullIfEmpty())
            }
        }
    }

    override fun handleError(message: String?) {
        super.handleError(message)
        textField.hasError = message != null
    }

    override fun setFocus() {
        textField.focus()
    }

    override fun onRelease() {
        // After release, further edits no longer reach cacheData.
        textField.onTextChangedListener = null
    }
}
