/*
 * Edits an email address in a text field that is dimmed and uneditable when readOnly. The keyboard
 * action is next or done depending on allowNext. The value reaches the field only through setData;
 * after that, each text change goes through cacheData, which stores it and notifies the listener.
 * onRelease drops the watcher.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.nullIfEmpty
import io.channel.plugin.android.view.form.ChTextField

internal class EmailFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    override val readOnly: Boolean,
    index: Int,
    allowNext: Boolean
) : FormGroup(context, title, required, index = index), FocusableFormGroup {
    private val textField = ChTextField(context).apply {
        hintKey = "ch.profile_form.placeholder"
        this.readOnly = readOnly
        style = ifTrue(readOnly, ChTextField.Style.DIM, ChTextField.Style.NORMAL)
        inputType = ChTextField.InputType.EMAIL
        setImeOptions(ifTrue(allowNext, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE))
    }.also {
        container.addView(
            it,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun handleData(data: Any?, init: Boolean) {
        // Edits arrive with init false through cacheData and are skipped, so typed text is never
        // written back into the field.
        if (init) {
            textField.text = data?.toString()
            // Attached after the text is set, and replaced on each later setData.
            textField.onTextChangedListener = { cacheData(it.nullIfEmpty()) }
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
        // After release, further typing no longer reaches cacheData.
        textField.onTextChangedListener = null
    }
}
