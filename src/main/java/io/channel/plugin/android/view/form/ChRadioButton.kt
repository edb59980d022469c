/*
 * A checkable view built from a binding. Its state lives in checked and shows as the layout's
 * border and background colors. A tap flips the state through setChecked and then reports the new
 * value to the listener, while a direct setChecked call only recolors. Its init runs after
 * BaseView has built the binding.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentRadioButtonBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView

/**
 * A tap toggles it and tells the listener; setChecked does not.
 */
class ChRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentRadioButtonBinding>(context, attrs, defStyleAttr) {

    private var checked = false
    private var onCheckedListener: ((ChRadioButton, Boolean) -> Unit)? = null

    override fun initBinding(): ChComponentRadioButtonBinding =
        ChComponentRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Applies the unchecked colors at the start, matching checked = false.
        setChecked(false)
        setOnClickListener {
            setChecked(!checked)
            onCheckedListener?.invoke(this, checked)
        }
    }

    fun setText(text: String?) {
        binding.chTextRadioButton.text = text
    }

    fun setOnCheckedListener(listener: ((ChRadioButton, Boolean) -> Unit)?) {
        onCheckedListener = listener
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.chLayoutRadioButton.apply {
            // Checked uses ch_bgtxt_navy_normal for both border and fill. Unchecked uses a
            // ch_bg_black_dark border on a ch_bg_white_normal fill.
            setBorderColor(ResUtils.getColor(context, if (checked) R.color.ch_bgtxt_navy_normal else R.color.ch_bg_black_dark))
            setBackColor(ResUtils.getColor(context, if (checked) R.color.ch_bgtxt_navy_normal else R.color.ch_bg_white_normal))
        }
    }
}
