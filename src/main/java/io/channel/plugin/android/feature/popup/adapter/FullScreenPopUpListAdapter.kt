/*
 * Shows the previewable media of one message in full-screen holders. Each holder gets the message
 * id, whether its position is the active one, and a volume flag shared by all items. setWebPage
 * wraps one web page as a one-item list. changePosition and changeVolume change adapter-level
 * state and ask for rebinds, so holders pick up the new values.
 */
package io.channel.plugin.android.feature.popup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.base.adapter.BaseListAdapter

internal class FullScreenPopUpListAdapter(
    private val clickListener: () -> Unit
) : BaseListAdapter<Previewable, FullScreenPopUpViewHolder>(FullScreenPopUpDiffCallback()) {

    private var messageId: String? = null
    /**
     * Starts at 0, so the first item is active until changePosition runs.
     */
    private var activatedPosition = 0
    private var volumeOn = false

    fun setPreviewables(messageId: String, previewables: List<Previewable>) {
        this.messageId = messageId
        submitList(previewables)
    }

    fun setWebPage(messageId: String, webPage: WebPage) {
        setPreviewables(messageId, listOf(webPage))
    }

    fun changePosition(position: Int) {
        val oldValue = activatedPosition
        activatedPosition = position
        // Both positions rebind so the old item turns off and the new one turns on; moving from 0
        // to 2 refreshes only items 0 and 2.
        notifyItemChanged(oldValue)
        notifyItemChanged(activatedPosition)
    }

    fun changeVolume(volumeOn: Boolean) {
        this.volumeOn = volumeOn
        // Every item rebinds because each holder gets the same volume flag.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenPopUpViewHolder {
        return FullScreenPopUpViewHolder.newInstance(parent, clickListener)
    }

    override fun onBindViewHolder(holder: FullScreenPopUpViewHolder, position: Int) {
        holder.bind(messageId, getItem(position), activatedPosition == position, volumeOn)
    }

    /**
     * Resets only the shared state: the submitted list stays and no rebind is requested.
     */
    fun clear() {
        messageId = null
        activatedPosition = 0
        volumeOn = false
    }

    private class FullScreenPopUpDiffCallback : DiffUtil.ItemCallback<Previewable>() {
        override fun areItemsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            // Identity is the url alone, so two entries with the same url count as one item.
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url
                && oldItem.width == newItem.width
                && oldItem.height == newItem.height
        }
    }
}
