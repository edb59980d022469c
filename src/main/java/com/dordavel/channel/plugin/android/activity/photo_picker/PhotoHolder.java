/*
 * Binds one photo-picker grid cell: it sizes the cell as a square, pads it by row, shows the
 * selection tick and an optional duration label, and loads the thumbnail with Glide. A tap on the
 * cell or its checkbox hands the bound PhotoItem to the listener. The checked state shown here
 * changes only when setValue is called again.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker;

import android.view.View;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.databinding.ChPluginItemPhotoPickerBinding;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.etc.MarginBox;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;
import com.dordavel.channel.plugin.android.util.FormatUtils;
import com.dordavel.channel.plugin.android.util.draw.Resizer;
import com.dordavel.channel.plugin.android.viewbinding.JavaBaseViewHolder;

import io.channel.plugin.android.selector.ColorSelector;

class PhotoHolder extends JavaBaseViewHolder<ChPluginItemPhotoPickerBinding> implements View.OnClickListener {

    /**
     * Base spacing unit; getMargin turns it into per-side padding.
     */
    private int itemMargin;
    @Nullable private OnPhotoClickListener listener;
    /**
     * Set by setValue; while it is still null, taps do nothing.
     */
    @Nullable private PhotoItem photoItem;

    PhotoHolder(
            ChPluginItemPhotoPickerBinding binding,
            int itemSize, int itemMargin,
            @Nullable OnPhotoClickListener listener) {
        super(binding);
        this.itemMargin = itemMargin;
        this.listener = listener;

        binding.chLayoutPhotoPicker.setOnClickListener(this);
        binding.chCheckboxPhotoPicker.setOnClickListener(this);
        binding.chCheckboxPhotoPicker.setVisibility(View.VISIBLE);
        // Tick colours are read from ColorSelector once per holder, so rebinding does not refresh
        // them.
        binding.chCheckboxPhotoPicker.setCheckedColor(ColorSelector.getColor());
        binding.chCheckboxPhotoPicker.setTickColor(ColorSelector.getTextColor());
        // setOnClickListener above marks the view clickable, and this call turns that off again
        // after the listener is attached.
        binding.chCheckboxPhotoPicker.setClickable(false);
        // Makes the cell a square with itemSize on each side.
        Resizer.size(itemView, itemSize, itemSize);
    }

    void setValue(PhotoItem photoItem, int position, boolean isSelected) {
        this.photoItem = photoItem;

        MarginBox marginBox = getMargin(position);
        binding.chLayoutPhotoPicker.setPadding(
                marginBox.getLeft(), marginBox.getTop(),
                marginBox.getRight(), marginBox.getBottom());

        binding.chCheckboxPhotoPicker.setChecked(isSelected);

        // A null duration hides the label, so a recycled holder does not keep the previous item's
        // duration.
        String duration = FormatUtils.formatDuration(photoItem.getDuration());
        if (duration != null) {
            binding.chTextPhotoPickerItemDuration.setVisibility(View.VISIBLE);
            binding.chTextPhotoPickerItemDuration.setText(duration);
        } else {
            binding.chTextPhotoPickerItemDuration.setVisibility(View.GONE);
        }

        // The same placeholder is shown while loading and when the load fails.
        GlideManager.with(itemView.getContext())
                .load(photoItem.getUri())
                .cacheResult()
                .placeholder(R.drawable.ch_plugin_image_placeholder)
                .error(R.drawable.ch_plugin_image_placeholder)
                .into(binding.chImagePhotoPicker);
    }

    private MarginBox getMargin(int position) {
        // Only the first row gets top padding. With itemMargin 4, a first-row cell gets padding 4,
        // 8, 4, 8 (left, top, right, bottom) and later cells 4, 0, 4, 8, so the bottom padding
        // alone keeps 8 between rows.
        if (position < Const.COLUMNS_PHOTO_PICKER) {
            return new MarginBox(
                    itemMargin, itemMargin * 2, itemMargin, itemMargin * 2);
        } else {
            return new MarginBox(
                    itemMargin, 0, itemMargin, itemMargin * 2);
        }
    }

    private void checkboxClicked() {
        if (photoItem != null && listener != null) {
            listener.onPhotoClick(photoItem);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both views share this handler, so tapping anywhere on the cell acts the same as tapping
        // the checkbox.
        if (id == R.id.ch_layoutPhotoPicker || id == R.id.ch_checkboxPhotoPicker) {
            checkboxClicked();
        }
    }
}
