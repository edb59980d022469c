/*
 * Shows a selector field whose tap opens a bottom sheet holding a date picker. The picker starts
 * at the stored date when data is a string LocalDate can parse, and at today otherwise. Confirm
 * caches the picked date as ISO text and clear caches null; cancel only dismisses. handleData
 * shows the value's text on the selector, and handleError also flags the selector while a message
 * is set.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChComponentDatePickerBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import io.channel.org.threeten.bp.LocalDate
import io.channel.plugin.android.view.form.ChSelectorField

/**
 * A date picked in a sheet, kept as "yyyy-MM-dd".
 */
internal class DateFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    index: Int
) : FormGroup(context, title, required, index = index) {

    private val selectorView = ChSelectorField(context).apply {
        hintKey = "ch.form.select.placeholder"
        onClickListener = { showPicker() }
    }.also {
        container.addView(
            it,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    private fun showPicker() {
        // runCatching turns a parse failure into null, so a malformed or partial string opens the
        // picker at today instead of throwing.
        val date = (data as? String)?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now()
        val sheet = BaseBottomSheetDialog(context)
        val picker = ChComponentDatePickerBinding.inflate(LayoutInflater.from(context)).apply {
            chButtonDatePickerCalendar.isGone = true
            // DatePicker months run 0 to 11, while monthValue runs 1 to 12, so March (3) is passed
            // as 2; the submit handler adds the 1 back.
            chDatePickerDatePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            chButtonDatePickerClear.setText(ResUtils.getString(context, "ch.form.clear"))
            chButtonDatePickerClear.setOnClickListener { cacheData(null); sheet.dismiss() }
            chButtonDatePickerClose.setText(ResUtils.getString(context, "ch.common_cancel"))
            chButtonDatePickerClose.setOnClickListener { sheet.dismiss() }
            chButtonDatePickerSubmit.setText(ResUtils.getString(context, "ch.common_confirm"))
            chButtonDatePickerSubmit.setOnClickListener {
                // LocalDate.toString gives zero-padded yyyy-MM-dd text, the same form that
                // LocalDate.parse reads back when the picker next opens.
                chDatePickerDatePicker.run { cacheData(LocalDate.of(year, month + 1, dayOfMonth).toString()) }
                sheet.dismiss()
            }
        }
        sheet.addContentView(picker.root)
        sheet.show(this, BindAction.BIND_DIALOG)
    }

    override fun handleData(data: Any?, init: Boolean) {
        selectorView.setText(data?.toString())
    }

    /**
     * The super call runs first for the group's own error display; a null message clears the
     * selector's error flag.
     */
    override fun handleError(message: String?) {
        super.handleError(message)
        selectorView.hasError = message != null
    }
}
