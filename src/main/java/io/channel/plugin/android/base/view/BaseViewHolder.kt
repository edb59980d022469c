/*
 * A RecyclerView holder built from a view binding whose root is the item view. It carries its own
 * BinderCollection and an empty onRecycled hook, which BaseListAdapter calls on recycling.
 */
package io.channel.plugin.android.base.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController

open class BaseViewHolder<B : ViewBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root), BinderController {

    override val binderCollection = BinderCollection()

    open fun onRecycled() {
    }
}
