/*
 * Builds two radio buttons, true and then false, each labeled by formatting its value as a
 * boolean. Checking a button caches that option as the answer, and unchecking it caches null.
 * handleData checks only the button whose option equals the value, so null or any non-boolean
 * value leaves both unchecked.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.widget.LinearLayout
import io.channel.plugin.android.extension.format
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.view.form.ChRadioButton

/**
 * Yes and no as two radio buttons; unchecking the checked one leaves no answer.
 */
internal class BooleanFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    index: Int
) : FormGroup(context, title, required, hasContentPadding = true, index = index) {

    /**
     * Keyed by the boolean option, so that handleData can compare the value with each button's
     * option.
     */
    private val radioViews = listOf(true, false).associateWith { option ->
        ChRadioButton(context).apply {
            setText(option.format(context, DataType.BOOLEAN))
            setOnCheckedListener { _, checked -> cacheData(if (checked) option else null) }
            container.addView(this, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    override fun handleData(data: Any?, init: Boolean) {
        radioViews.forEach { (option, view) -> view.setChecked(option == data) }
    }
}
