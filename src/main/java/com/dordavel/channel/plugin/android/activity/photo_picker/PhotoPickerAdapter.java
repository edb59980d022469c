/*
 * Holds the photo list and the ordered selection for the picker grid, and draws each cell from
 * them. The presenter fills the list through setItems and flips selection through setSelected, and
 * each change redraws the affected cells. onBindViewHolder marks a cell by checking whether its
 * item is in the selection list. Cell size and a 1dp margin are computed once from the screen and
 * handed to every holder.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.activity.photo_picker.contract.PhotoPickerAdapterContract;
import com.dordavel.channel.plugin.android.databinding.ChPluginItemPhotoPickerBinding;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;
import com.dordavel.channel.plugin.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: square cells, one column in Const.COLUMNS_PHOTO_PICKER of the screen width.
 */
public class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoHolder>
        implements PhotoPickerAdapterContract.View, PhotoPickerAdapterContract.Model {

    private final int itemSize;
    private final int itemMargin;
    private final List<PhotoItem> items = new ArrayList<>();
    /**
     * Kept in tap order. getSelectedItems hands out this same list, so callers see later changes
     * without asking again.
     */
    private final ArrayList<PhotoItem> selectedItems = new ArrayList<>();
    @Nullable
    private OnPhotoClickListener listener;

    PhotoPickerAdapter(Context context) {
        // Integer division drops the remainder: say the screen is 1080 pixels wide and there are 7
        // columns, each cell gets 154 pixels and 2 pixels are left over.
        itemSize = context.getResources().getDisplayMetrics().widthPixels / Const.COLUMNS_PHOTO_PICKER;
        itemMargin = (int) Utils.dpToPx(context, 1);
    }

    @Override
    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(List<PhotoItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // A new list starts with nothing selected, which the presenter then reports as a count of
        // 0.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public ArrayList<PhotoItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void setSelected(PhotoItem photoItem, boolean selected) {
        if (selected) {
            selectedItems.add(photoItem);
        } else {
            selectedItems.remove(photoItem);
        }
        notifyItemChanged(items.indexOf(photoItem));
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChPluginItemPhotoPickerBinding binding =
                ChPluginItemPhotoPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is captured when the holder is made, so it must be set before the grid
        // creates its first cells.
        return new PhotoHolder(binding, itemSize, itemMargin, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoItem photoItem = items.get(position);
        holder.setValue(photoItem, position, selectedItems.contains(photoItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
