/*
 * A ListAdapter that calls the holder's onRecycled hook after the framework recycles it, giving
 * BaseViewHolder subclasses a recycle step.
 */
package io.channel.plugin.android.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import io.channel.plugin.android.base.view.BaseViewHolder

abstract class BaseListAdapter<T, VH : BaseViewHolder<*>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }
}
