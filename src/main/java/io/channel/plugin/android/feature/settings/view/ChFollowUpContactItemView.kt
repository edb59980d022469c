/*
 * A key and value row for follow-up contact entries. Each property stores its value and also
 * pushes it into the matching text view of the inflated layout.
 */
package io.channel.plugin.android.feature.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewFollowUpContactItemBinding

import io.channel.plugin.android.base.view.BaseView

class ChFollowUpContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : BaseView<ChViewFollowUpContactItemBinding>(context, attrs, defStyleAttrs) {
    /**
     * Setting null stores null and clears the key text.
     */
    var key: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryKey.text = value
        }

    var value: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryValue.text = value
        }

    override fun initBinding(): ChViewFollowUpContactItemBinding {
        // Passing true attaches the inflated layout to this view right away.
        return ChViewFollowUpContactItemBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
}
