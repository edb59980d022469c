/*
 * A search field view that inflates its own binding and passes text changes from the inner keyword
 * field to onTextChangeListener. From XML attributes it applies a hint key and the size of the
 * start icon.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener
import io.channel.plugin.android.base.view.BaseView

internal class CHSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyleAttr) {

    /**
     * The default does nothing. The listener set in init reads this property on each change, so
     * replacing it later takes effect.
     */
    var onTextChangeListener: (String) -> Unit = {}

    override fun initBinding(): ChPluginViewSearchBinding {
        return ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener(
            object: EditTextChangedListener {
                override fun onWatchedTextChanged(text: String) {
                    onTextChangeListener.invoke(text)
                }
            }
        )

        // attrs is null when the view is built in code, so the hint and icon size keep their
        // defaults.
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.CHSearchView)) {
                try {
                    binding.chTextFieldViewSearchKeyword.setHintTextKey(
                        getString(R.styleable.CHSearchView_ch_search_hintKey)
                    )

                    // With no attribute set, the fallback is 20dp converted to pixels.
                    val iconSize = getDimensionPixelSize(
                        R.styleable.CHSearchView_ch_search_iconSize,
                        Utils.dpToPx(context, 20f).toInt()
                    )

                    // Index 0 of the relative drawables is the start drawable. Passing null for
                    // the rest removes any top, end or bottom drawable. If there is no start
                    // drawable, null is set there as well.
                    binding.chTextFieldViewSearchKeyword.setCompoundDrawablesRelative(
                        binding.chTextFieldViewSearchKeyword.compoundDrawablesRelative[0]?.also {
                            it.mutate().setBounds(0, 0, iconSize, iconSize)
                        },
                        null,
                        null,
                        null
                    )
                } finally {
                    // recycle sits in finally so the TypedArray is released even if reading an
                    // attribute throws.
                    recycle()
                }
            }
        }
    }

    fun getText(): String? = binding.chTextFieldViewSearchKeyword.text?.toString()
}
