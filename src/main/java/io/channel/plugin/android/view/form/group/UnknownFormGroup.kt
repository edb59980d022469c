/*
 * Shows one fixed message resolved from the ch.unknown key, in dark 15sp text. It ignores both
 * incoming data and error messages, so nothing set on this group ever changes what it displays.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ResUtils

internal class UnknownFormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    index: Int
) : FormGroup(
    context = context,
    title = title,
    required = required,
    hasContentPadding = true,
    index = index
) {

    init {
        with(container) {
            val textView = AppCompatTextView(context).apply {
                setTextColor(ResUtils.getColor(context, R.color.ch_txt_black_dark))
                text = ResUtils.getString(context, "ch.unknown")
                textSize = 15f
                // Adds 5dp of extra space between lines, converted to pixels for the screen's
                // density. The multiplier stays at 1, so only that fixed gap is added.
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        resources.displayMetrics
                    ),
                    1f
                )
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            this@with.addView(textView, params)
        }
    }

    /**
     * A no-op, like handleError below.
     */
    override fun handleData(data: Any?, init: Boolean) = Unit

    override fun handleError(message: String?) = Unit
}
