/*
 * ViewHolder with a public recycle entry point that calls onRecycled, a no-op hook subclasses
 * override to release what they hold.
 */
package com.dordavel.channel.plugin.android.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    protected void onRecycled() {
    }

    public void recycle() {
        onRecycled();
    }
}
