/*
 * Wraps an inflated full-screen pop-up binding whose root view does the rendering. bind passes the
 * adapter's message id, item, active flag and volume flag to that view, along with the click
 * listener. Recycling resets the view.
 */
package io.channel.plugin.android.feature.popup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.databinding.ChHolderFullScreenPopUpBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import io.channel.plugin.android.base.view.BaseViewHolder

internal class FullScreenPopUpViewHolder(
    binding: ChHolderFullScreenPopUpBinding,
    private val listener: () -> Unit
) : BaseViewHolder<ChHolderFullScreenPopUpBinding>(binding) {

    fun bind(messageId: String?, previewableMedia: Previewable, activate: Boolean, volumeOn: Boolean) {
        // This holder always passes false as the fifth argument.
        binding.root.bind(messageId, previewableMedia, activate, volumeOn, false, listener)
    }

    override fun onRecycled() {
        binding.root.reset()
    }

    companion object {
        fun newInstance(parent: ViewGroup, clickListener: () -> Unit): FullScreenPopUpViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            val binding = ChHolderFullScreenPopUpBinding.inflate(inflater, parent, false)
            return FullScreenPopUpViewHolder(binding, clickListener)
        }
    }
}
