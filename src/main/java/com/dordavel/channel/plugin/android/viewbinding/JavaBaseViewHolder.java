/*
 * Base RecyclerView view holder that keeps the view binding its item view came from.
 */
package com.dordavel.channel.plugin.android.viewbinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class JavaBaseViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    /**
     * Subclasses reach the item's views through this binding, whose root is the holder's itemView.
     */
    protected final B binding;

    public JavaBaseViewHolder(@NonNull B binding) {
        // The binding's root becomes the holder's item view, so it must not already have a parent.
        super(binding.getRoot());
        this.binding = binding;
    }
}
