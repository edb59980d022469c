/*
 * A custom view that shows a message's translation state. Setting state shows the progress
 * indicator or the undo button and makes the whole view invisible in any other state. Undo clicks
 * reach onUndoClickListener only while state is TRANSLATED.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.dordavel.channel.plugin.android.databinding.ChViewTranslationBinding
import com.dordavel.channel.plugin.android.enumerate.TranslationState
import io.channel.plugin.android.base.view.BaseView

class TranslationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewTranslationBinding>(context, attrs, defStyleAttr) {

    /**
     * The default is a no-op lambda, so it can be invoked without a null check.
     */
    var onUndoClickListener : (() -> Unit) = {}
    var state: TranslationState = TranslationState.UNKNOWN
        set(value) {
            field = value

            // The root becomes INVISIBLE, not GONE, so it keeps its layout space. For UNKNOWN, the
            // root is invisible and both children are gone.
            binding.root.isInvisible = value != TranslationState.PROGRESS &&
                value != TranslationState.TRANSLATED

            binding.chButtonMessageHolderUndoTranslate
                .isGone = value != TranslationState.TRANSLATED

            binding.chProgressMessageHolderTranslate
                .isGone = value != TranslationState.PROGRESS
        }

    init {
        binding.chButtonMessageHolderUndoTranslate
            .setOnClickListener {
                if (state == TranslationState.TRANSLATED) {
                    onUndoClickListener.invoke()
                }
            }
    }

    override fun initBinding(): ChViewTranslationBinding {
        // The layout is inflated and attached to this view as its parent.
        return ChViewTranslationBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
