/*
 * Binds SelectFormItem rows to holders made by FormBottomSheetHolder.newInstance, using the
 * adapter's data type and click callback; both select sheets replace items as a whole new list
 * after each change.
 */
package io.channel.plugin.android.view.form.bottom_sheet_form

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.view.form.bottom_sheet_form.model.SelectFormItem

/**
 * The option rows of the select sheets.
 */
internal class SelectFormAdapter(
    private val dataType: DataType,
    private val onItemClickListener: (SelectFormItem) -> Unit
) : RecyclerView.Adapter<FormBottomSheetHolder>() {

    /**
     * Every assignment redraws all rows through notifyDataSetChanged, since callers pass a freshly
     * built list rather than single changes.
     */
    var items: List<SelectFormItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FormBottomSheetHolder.newInstance(parent, dataType, onItemClickListener)

    override fun onBindViewHolder(holder: FormBottomSheetHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
