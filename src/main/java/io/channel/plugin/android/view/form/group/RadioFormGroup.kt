/*
 * Builds one radio row per option, labels each row with that option formatted for dataType, and
 * sends check changes to cacheData. handleData then sets every row's checked state from the value
 * it is given.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.widget.LinearLayout
import io.channel.plugin.android.extension.format
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.view.form.ChRadioButton

internal class RadioFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    private val dataType: DataType,
    options: List<Any>?,
    index: Int
) : FormGroup(
    context = context,
    title = title,
    required = required,
    hasContentPadding = true,
    index = index
) {

    /**
     * Keyed by the raw option, not its label, so handleData can compare each key with data using
     * ==. LinkedHashMap keeps option order.
     */
    private val radioViewMap = LinkedHashMap<Any, ChRadioButton>()

    init {
        options?.forEach { option ->
            val optionView = ChRadioButton(context)
            val text = option.format(context, dataType)
            optionView.setText(text)
            optionView.setOnCheckedListener { _, checked ->
                if (checked) {
                    cacheData(option)
                } else {
                    // Unchecking a row sends null.
                    cacheData(null)
                }
            }
            radioViewMap[option] = optionView

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            container.addView(optionView, params)
        }
    }

    override fun handleData(data: Any?, init: Boolean) {
        // A row is checked only when its option equals data, so null or a value not among the
        // options leaves every row unchecked.
        radioViewMap.forEach { (option, view) ->
            view.setChecked(option == data)
        }
    }
}
