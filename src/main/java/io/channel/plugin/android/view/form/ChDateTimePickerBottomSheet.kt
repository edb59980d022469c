/*
 * A bottom sheet holding one Calendar that both the date picker and the time picker edit in place.
 * Each change rewrites the two summary buttons through showValues, and tapping those buttons
 * switches which picker is visible. Submit passes the calendar's epoch millis to onCompleted and
 * clear passes null, and both then dismiss. Cancel only dismisses, so onCompleted is not called.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.databinding.ChComponentDateTimePickerBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import java.util.Calendar

/**
 * Picks a date (calendar field) and a time (time field); submit gives epoch millis, clear gives null.
 */
internal class ChDateTimePickerBottomSheet(
    context: Context,
    initialDatetime: Long?,
    private val onCompleted: (Long?) -> Unit
) : BaseBottomSheetDialog(context) {

    private val binding = ChComponentDateTimePickerBinding.inflate(LayoutInflater.from(context))

    /**
     * With no initial value the calendar starts at the current time. Seconds and milliseconds are
     * zeroed, so every result falls on a whole minute.
     */
    private val calendar = Calendar.getInstance().apply {
        initialDatetime?.let { timeInMillis = it }
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    init {
        addContentView(binding.root)
        binding.apply {
            // DatePicker months are 0-based, like Calendar.MONTH, so values pass in both
            // directions unchanged.
            chDatePickerDateTimePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ) { _, year, month, day ->
                calendar.set(year, month, day)
                showValues()
            }
            // HOUR_OF_DAY runs from 0 to 23, which matches TimePicker.hour whatever its 12/24-hour
            // display.
            chTimePickerDateTimePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
            chTimePickerDateTimePicker.minute = calendar.get(Calendar.MINUTE)
            chTimePickerDateTimePicker.setOnTimeChangedListener { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                showValues()
            }
            chButtonDateTimePickerCalendar.onContentsClickListener = { showTimePicker(false) }
            chButtonDateTimePickerTime.onContentsClickListener = { showTimePicker(true) }

            chButtonDateTimePickerClear.setText(ResUtils.getString(context, "ch.form.clear"))
            chButtonDateTimePickerClear.setOnClickListener { complete(null) }
            chButtonDateTimePickerClose.setText(ResUtils.getString(context, "ch.common_cancel"))
            chButtonDateTimePickerClose.setOnClickListener { dismiss() }
            chButtonDateTimePickerSubmit.setText(ResUtils.getString(context, "ch.common_confirm"))
            chButtonDateTimePickerSubmit.setOnClickListener { complete(calendar.timeInMillis) }
        }
        showValues()
    }

    private fun showTimePicker(time: Boolean) {
        binding.chDatePickerDateTimePicker.isVisible = !time
        binding.chTimePickerDateTimePicker.isVisible = time
    }

    private fun showValues() {
        // Both labels use the device's locale and 12/24-hour setting through
        // android.text.format.DateFormat, not the plugin's language.
        binding.chButtonDateTimePickerCalendar.text = DateFormat.getDateFormat(context).format(calendar.time)
        binding.chButtonDateTimePickerTime.text = DateFormat.getTimeFormat(context).format(calendar.time)
    }

    /**
     * onCompleted runs before the sheet is dismissed.
     */
    private fun complete(datetime: Long?) {
        onCompleted(datetime)
        dismiss()
    }
}
