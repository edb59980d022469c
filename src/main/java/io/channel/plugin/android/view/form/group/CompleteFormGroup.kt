/*
 * Shows a filled-in answer in a read-only, dimmed text field, set once from the constructor's
 * data. The text depends on the value's shape. A list formats each element, skips elements whose
 * format is null, and joins the rest with a comma and space. A string in a mobile number group
 * goes through FormatUtils.formatMobileNumber. Anything else is formatted with the data type.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.util.FormatUtils
import io.channel.plugin.android.extension.format
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.model.enumerate.FormGroupType
import io.channel.plugin.android.view.form.ChTextField

/**
 * A submitted input: its value as read-only text, lists joined by ", ".
 */
internal class CompleteFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    private val formGroupType: FormGroupType,
    private val dataType: DataType,
    data: Any?,
    index: Int
) : FormGroup(context, title, required, index = index) {

    private val textField = ChTextField(context).apply {
        readOnly = true
        style = ChTextField.Style.DIM
        container.addView(this, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * The init block comes after textField is declared, so that field already exists when the
     * group's data is first set.
     */
    init {
        setData(data)
    }

    override fun handleData(data: Any?, init: Boolean) {
        textField.text = when {
            // The list case is checked first, so a list in a mobile number group is joined rather
            // than phone-formatted; elements formatting to "X" and "Y" show "X, Y".
            data is List<*> -> data.mapNotNull { it.format(context, dataType) }.joinToString(", ")
            formGroupType == FormGroupType.MOBILE_NUMBER && data is String -> FormatUtils.formatMobileNumber(data)
            else -> data.format(context, dataType)
        }
    }
}
