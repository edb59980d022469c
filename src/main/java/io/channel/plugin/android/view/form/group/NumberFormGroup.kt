/*
 * Shows a numeric text field and caches what is typed as a number. Only on its init call,
 * handleData fills the field from the data's string form and then hooks a change listener. That
 * listener parses each edit with tryParseNumber and caches the result. onRelease removes the
 * listener.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.view.form.ChTextField

internal class NumberFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    override val readOnly: Boolean,
    index: Int,
    allowNext: Boolean,
) : FormGroup(context, title, required = required, hasContentPadding = false, index = index), FocusableFormGroup {
    private val textField = ChTextField(context).apply {
        hintKey = "ch.profile_form.placeholder"
        this.readOnly = this@NumberFormGroup.readOnly
        this.style = this.readOnly.ifTrue(ChTextField.Style.DIM, ChTextField.Style.NORMAL)
        this.inputType = ChTextField.InputType.NUMBER
        setImeOptions(allowNext.ifTrue(EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE))
    }

    init {
        container.addView(textField, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))
    }

    override fun handleData(data: Any?, init: Boolean) {
        if (init) {
            // The text is set before the listener is attached, so this initial assignment cannot
            // reach the listener and be cached as an edit.
            textField.text = data?.toString()
            textField.onTextChangedListener = { inputText ->
                cacheData(tryParseNumber(inputText))
            }
        }
    }

    // Prefers a whole number, otherwise a finite decimal; anything else yields null.
    private fun tryParseNumber(text: String): Number? {
        if (text.isEmpty()) return null
        // Whole numbers come back as Long, so "42" gives 42L. "42.5" fails here and becomes a
        // Double. "9223372036854775808" exceeds Long range and also falls through to Double.
        text.toLongOrNull()?.let { return it }
        // "1e400" parses to Infinity and "NaN" parses to NaN. Both are rejected, so a null is
        // cached for them just as for empty or non-numeric text.
        text.toDoubleOrNull()?.let { double ->
            if (!double.isInfinite() && !double.isNaN()) {
                return double
            }
        }
        return null
    }

    override fun handleError(message: String?) {
        super.handleError(message)
        // Besides the group-level handling in super, this flags the text field itself as errored
        // while a message is present.
        textField.hasError = message != null
    }

    override fun setFocus() {
        textField.focus()
    }

    override fun onRelease() {
        textField.onTextChangedListener = null
    }
}
