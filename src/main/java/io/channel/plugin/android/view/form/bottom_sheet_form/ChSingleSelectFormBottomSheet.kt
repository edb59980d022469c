/*
 * Shows the options as a list in a bottom sheet, with the row equal to data marked as selected. A
 * tap reports the tapped value to dataListener and closes the sheet, with no submit step. Tapping
 * the row that is already marked reports null instead. The close button dismisses without
 * reporting anything.
 */
package io.channel.plugin.android.view.form.bottom_sheet_form

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.plugin.android.databinding.ChComponentSelectFormBottomSheetBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.view.form.bottom_sheet_form.model.SelectFormItem

/**
 * A tap picks that option and closes; tapping the picked one clears the choice.
 */
internal class ChSingleSelectFormBottomSheet(
    context: Context,
    dataType: DataType,
    options: List<Any>,
    data: Any?,
    dataListener: (Any?) -> Unit
) : BaseBottomSheetDialog(context) {

    private val binding = ChComponentSelectFormBottomSheetBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)
        binding.apply {
            chRecyclerSelectFormBottomSheet.layoutManager = LinearLayoutManager(context)
            // item.selected comes from the match against data set just below, so tapping the row
            // equal to data reports null and clears the answer.
            chRecyclerSelectFormBottomSheet.adapter = SelectFormAdapter(dataType) { item ->
                dataListener(if (item.selected) null else item.data)
                dismiss()
            }.apply {
                items = options.map { SelectFormItem(it, it == data) }
            }
            chButtonSelectFormBottomSheetClose.setText(ResUtils.getString(context, "ch.common_cancel"))
            chButtonSelectFormBottomSheetClose.setOnClickListener { dismiss() }
            // The submit button is hidden because a row tap already reports the value and
            // dismisses the sheet.
            chButtonSelectFormBottomSheetSubmit.isGone = true
        }
    }
}
