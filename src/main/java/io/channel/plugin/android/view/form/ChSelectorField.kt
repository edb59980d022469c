/*
 * Wraps an inflated selector-field layout, passing its hint key, error flag and text through to
 * the inner chTextSelectorField and relaying that field's content clicks to a settable callback.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChComponentSelectorFieldBinding

import io.channel.plugin.android.base.view.BaseView

class ChSelectorField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentSelectorFieldBinding>(context, attrs, defStyleAttr) {
    /**
     * Read only when a click happens, so it can be set or replaced after construction; while null,
     * clicks do nothing.
     */
    var onClickListener: (() -> Unit)? = null

    /**
     * Delegates to the inner field's property, so reads and writes go straight through to it.
     */
    var hintKey by binding.chTextSelectorField::hintKey

    var hasError by binding.chTextSelectorField::hasError

    init {
        // Lets children draw outside this view's bounds.
        clipChildren = false
        binding.chTextSelectorField.onContentsClickListener = {
            onClickListener?.invoke()
        }
    }

    override fun initBinding(): ChComponentSelectorFieldBinding {
        // Passing true attaches the inflated layout directly to this view.
        return ChComponentSelectorFieldBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setText(text: String?) {
        binding.chTextSelectorField.text = text
    }
}
