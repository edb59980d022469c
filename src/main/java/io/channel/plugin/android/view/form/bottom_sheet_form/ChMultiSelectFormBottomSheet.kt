/*
 * Shows the options as a list in a bottom sheet, where each tap flips one option in or out of a
 * picked set and then redraws the rows. Submit hands the picked options to onSubmit in the order
 * of options and closes the sheet. The close button only dismisses, without calling onSubmit. The
 * picked set starts from the options that are also in selected, and showItems rebuilds every row
 * from options and that set after each change.
 */
package io.channel.plugin.android.view.form.bottom_sheet_form

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.plugin.android.databinding.ChComponentSelectFormBottomSheetBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.view.form.bottom_sheet_form.model.SelectFormItem

/**
 * Taps toggle options; submit gives the picked ones in option order.
 */
internal class ChMultiSelectFormBottomSheet(
    context: Context,
    dataType: DataType,
    private val options: List<Any>,
    selected: List<*>?,
    onSubmit: (List<Any>) -> Unit
) : BaseBottomSheetDialog(context) {

    private val binding = ChComponentSelectFormBottomSheetBinding.inflate(LayoutInflater.from(context))
    /**
     * Keeps only values that are also in options, so a selected value outside options is dropped,
     * and a null selected starts empty; for example, options [a, b, c] with selected [c, x] give
     * {c}.
     */
    private val picked = options.filter { selected.orEmpty().contains(it) }.toMutableSet()
    /**
     * remove returns false when the value was not picked, so one tap adds it and the next removes
     * it; an item with null data changes nothing but still redraws the rows.
     */
    private val adapter = SelectFormAdapter(dataType) { item ->
        item.data?.let { if (!picked.remove(it)) picked.add(it) }
        showItems()
    }

    init {
        addContentView(binding.root)
        binding.apply {
            chRecyclerSelectFormBottomSheet.layoutManager = LinearLayoutManager(context)
            chRecyclerSelectFormBottomSheet.adapter = adapter
            chButtonSelectFormBottomSheetClose.setText(ResUtils.getString(context, "ch.common_cancel"))
            chButtonSelectFormBottomSheetClose.setOnClickListener { dismiss() }
            chButtonSelectFormBottomSheetSubmit.setText(ResUtils.getString(context, "ch.common_confirm"))
            chButtonSelectFormBottomSheetSubmit.setOnClickListener {
                // Filtering options rather than copying the set keeps option order, so picking c
                // and then a submits [a, c].
                onSubmit(options.filter { it in picked })
                dismiss()
            }
        }
        showItems()
    }

    private fun showItems() {
        adapter.items = options.map { SelectFormItem(it, it in picked) }
    }
}
