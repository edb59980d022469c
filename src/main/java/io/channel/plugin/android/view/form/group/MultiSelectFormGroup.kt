/*
 * Shows the chosen items of a multi-select field as one comma-separated line and lets the user
 * change them in a bottom sheet. A tap passes the current list from data and the options to
 * ChMultiSelectFormBottomSheet. Whatever selection comes back is cached, and an empty pick is
 * cached as null. handleData draws the selector text from whatever list it receives.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.bind.BindAction
import io.channel.plugin.android.extension.format
import io.channel.plugin.android.extension.nullIfEmpty
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.view.form.ChSelectorField
import io.channel.plugin.android.view.form.bottom_sheet_form.ChMultiSelectFormBottomSheet

internal class MultiSelectFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    private val dataType: DataType,
    private val options: List<Any>?,
    index: Int,
) : FormGroup(context, title, required, hasContentPadding = false, index = index) {
    private val selectorView = ChSelectorField(context).apply {
        hintKey = "ch.form.select.placeholder"
    }

    init {
        container.addView(selectorView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))

        // Missing options become an empty list. A data value that is not a List is passed as a
        // null current selection.
        selectorView.onClickListener = {
            val selectedItems = data as? List<*>
            ChMultiSelectFormBottomSheet(
                context,
                dataType,
                options ?: emptyList(),
                selectedItems,
                { selected ->
                    cacheData(selected.nullIfEmpty())
                }
            ).show(this@MultiSelectFormGroup, BindAction.BIND_DIALOG)
        }
    }

    override fun handleData(data: Any?, init: Boolean) {
        // Empty or non-list data gives null text. Items whose format returns null are dropped, so
        // [a, b, c] with c unformattable shows as "a, b".
        val displayText = (data as? List<*>)
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { item -> item.format(context, dataType) }
            ?.joinToString(", ")
        selectorView.setText(displayText)
    }

    override fun handleError(message: String?) {
        super.handleError(message)
        selectorView.hasError = message != null
    }
}
