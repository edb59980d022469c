/*
 * Shows one selector field. A click opens a bottom sheet that lists the options with the current
 * data preselected, and the value picked there goes to cacheData. handleData writes that value's
 * formatted text into the field. handleError turns on the field's error look whenever a message is
 * given.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.bind.BindAction
import io.channel.plugin.android.extension.format
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.view.form.ChSelectorField
import io.channel.plugin.android.view.form.bottom_sheet_form.ChSingleSelectFormBottomSheet

internal class SingleSelectFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    private val dataType: DataType,
    private val options: List<Any>?,
    index: Int
) : FormGroup(
    context = context,
    title = title,
    required = required,
    hasContentPadding = false,
    index = index
) {

    private val selectorView: ChSelectorField

    init {
        selectorView = ChSelectorField(context).apply {
            hintKey = "ch.form.select.placeholder"
        }
        // A new sheet is built on every click, so it gets the data current at that moment. A null
        // options list is passed as an empty list.
        selectorView.onClickListener = {
            ChSingleSelectFormBottomSheet(
                context = context,
                dataType = dataType,
                options = options ?: listOf(),
                data = data,
                dataListener = { data ->
                    cacheData(data)
                }
            ).show(this, BindAction.BIND_DIALOG)
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        container.addView(selectorView, params)
    }

    override fun handleData(data: Any?, init: Boolean) {
        selectorView.setText(data.format(context, dataType))
    }

    override fun handleError(message: String?) {
        super.handleError(message)
        // A null message clears the field's error look.
        selectorView.hasError = message != null
    }
}
