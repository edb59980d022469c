/*
 * Shows a date-time selector whose tap opens a bottom-sheet picker. The picker starts at the
 * group's current value. The picked timestamp goes through cacheData, which stores it, refreshes
 * the label through handleData and notifies the listener. Errors both show the message text and
 * mark the selector.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.bind.BindAction
import io.channel.plugin.android.extension.format
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.util.DateTimeUtils
import io.channel.plugin.android.view.form.ChDateTimePickerBottomSheet
import io.channel.plugin.android.view.form.ChSelectorField

internal class DateTimeFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    index: Int
) : FormGroup(context, title, required, index = index) {

    private val selectorView = ChSelectorField(context).apply {
        hintKey = "ch.form.select.placeholder"
        // data is read when the click happens, so the picker opens at the latest stored value, or
        // with no initial value when that value is neither a String nor a Long.
        onClickListener = {
            ChDateTimePickerBottomSheet(
                context = context,
                initialDatetime = parseTimestamp(data),
                onCompleted = { timestamp -> cacheData(timestamp) }
            ).show(this@DateTimeFormGroup, BindAction.BIND_DIALOG)
        }
    }.also {
        container.addView(
            it,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun handleData(data: Any?, init: Boolean) {
        // The init flag is ignored, so loaded and picked values both redraw the label as
        // DATETIME-formatted text.
        selectorView.setText(data.format(context, dataType = DataType.DATETIME))
    }

    // Accepts either an epoch-millis Long or an ISO date string
    private fun parseTimestamp(data: Any?): Long? = when (data) {
        is String -> DateTimeUtils.isoDateToEpochMilli(data)
        is Long -> data
        else -> null
    }

    override fun handleError(message: String?) {
        super.handleError(message)
        // Any non-null message, even an empty one, keeps the selector flagged; only null clears
        // the flag.
        selectorView.hasError = message != null
    }
}
