/*
 * Shows one selectable value as a row in a bottom sheet list. newInstance inflates the row, and
 * bind stores the item and renders its value, formatted for the holder's DataType, next to a check
 * image. The click listener is attached once, when the holder is built, and always reports
 * whichever item was bound last.
 */
package io.channel.plugin.android.view.form.bottom_sheet_form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.databinding.ChHolderBottomSheetFormBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.extension.format
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.view.form.bottom_sheet_form.model.SelectFormItem

internal class FormBottomSheetHolder(
    binding: ChHolderBottomSheetFormBinding,
    private val dataType: DataType,
    onItemClickListener: (SelectFormItem) -> Unit
) : BaseViewHolder<ChHolderBottomSheetFormBinding>(binding) {
    /**
     * Holds the last bound item. It is null until bind first runs, so clicks before that do
     * nothing.
     */
    private var item: SelectFormItem? = null

    init {
        binding.root.setOnClickListener {
            item?.let { onItemClickListener(it) }
        }
    }

    fun bind(item: SelectFormItem) {
        binding.apply {
            // The label is needed because inside binding.apply a plain item means the parameter,
            // so the holder's field must be named explicitly.
            this@FormBottomSheetHolder.item = item

            chTextHolderBottomSheetForm.text = item.data.format(root.context, dataType)

            if (item.selected) {
                chImageHolderBottomSheetForm.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the image's space, so the text sits in the same
                // place in selected and unselected rows.
                chImageHolderBottomSheetForm.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            dataType: DataType,
            onItemClickListener: (SelectFormItem) -> Unit
        ): FormBottomSheetHolder {
            // Passing false means the parent only supplies layout params. The view is not attached
            // here.
            val binding = ChHolderBottomSheetFormBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FormBottomSheetHolder(binding, dataType, onItemClickListener)
        }
    }
}
