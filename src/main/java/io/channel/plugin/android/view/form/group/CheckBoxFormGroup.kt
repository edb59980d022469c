/*
 * Inflates one check box row per option into the container, labeled by formatting the option with
 * the data type. A row click works out the new list from the group's current data and caches it.
 * handleData shows the check mark of each option found in the value, so a null or non-list value
 * shows no marks.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentCheckBoxBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.extension.format
import io.channel.plugin.android.model.enumerate.DataType

/**
 * One check box per option; the value is the checked options in option order, null when none.
 */
internal class CheckBoxFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    dataType: DataType,
    private val options: List<Any>?,
    index: Int
) : FormGroup(context, title, required, hasContentPadding = true, index = index) {

    private val checkBoxes = options.orEmpty().associateWith { option ->
        ChComponentCheckBoxBinding.inflate(LayoutInflater.from(context), container, true).apply {
            chTextCheckBox.text = option.format(context, dataType)
            chLayoutCheckBox.setBorderColor(ResUtils.getColor(context, R.color.ch_bg_black_dark))
            root.setOnClickListener {
                // Walks options so that order holds and only the tapped option flips; with options
                // [a, b, c], checked [c] and a tap on a, the result is [a, c]. Values in data that
                // are not options are dropped, and unchecking the last box gives an empty list,
                // which is cached as null.
                val checked = (data as? List<*>).orEmpty()
                cacheData(options.orEmpty()
                    .filter { if (it == option) it !in checked else it in checked }
                    .takeIf { it.isNotEmpty() })
            }
        }
    }

    override fun handleData(data: Any?, init: Boolean) {
        val checked = (data as? List<*>).orEmpty()
        // Uses isInvisible rather than gone, so each row keeps its size whether or not it is
        // checked.
        checkBoxes.forEach { (option, box) ->
            box.chImageCheckBox.isInvisible = option !in checked
        }
    }
}
