/*
 * Fills a message's attachment area from a list of files, split into two groups. Previewable files
 * become 120 dp center-cropped squares loaded by Glide into the grid group, and the rest become
 * inflated rows in the other group. Each call clears both groups first, so a recycled row never
 * keeps an earlier message's files, and it then shows each group only if that group got children.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.attachment;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.databinding.ChHolderItemFileAttachmentBinding;
import com.dordavel.channel.plugin.android.databinding.ChHolderItemLayoutAttachmentsBinding;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.activity.PhotoAlbumActivity;
import io.channel.plugin.android.activity.PhotoAlbumStorage;

import java.util.List;

/**
 * The files of a message: images and videos as thumbnails, other files as rows with name and size.
 * A tapped image opens the message's images in the photo album.
 */
public class AttachmentsLayout extends FrameLayout {

    private final ChHolderItemLayoutAttachmentsBinding binding;

    public AttachmentsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ChHolderItemLayoutAttachmentsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setFiles(@Nullable List<File> files) {
        binding.chLayoutAttachmentsGroupGrid.removeAllViews();
        binding.chLayoutAttachmentsGroupOthers.removeAllViews();
        // Null or empty hides the whole layout. An empty list still runs the loop below, which
        // adds nothing and leaves both groups hidden.
        setVisibility(files == null || files.isEmpty() ? GONE : VISIBLE);
        if (files == null) {
            return;
        }
        // Converted from dp to pixels once and used as both width and height of every thumbnail.
        int size = Utils.dpToPx(120);
        for (File file : files) {
            if (file.isPreviewable()) {
                ImageView image = new AppCompatImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                binding.chLayoutAttachmentsGroupGrid.addView(image, size, size);
                GlideManager.with(getContext())
                        .load(file.getUrl())
                        .placeholder(R.drawable.ch_plugin_image_placeholder)
                        .error(R.drawable.ch_plugin_image_placeholder)
                        .centerCrop()
                        .into(image);
                // Only images get a click handler, so a previewable file that is not an image
                // shows a thumbnail that does nothing when tapped.
                if (file.isImage()) {
                    // The whole files list is saved when the image is tapped, and the tapped
                    // file's id is passed alongside it.
                    image.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), PhotoAlbumActivity.class)
                            .putExtra(Const.EXTRA_STORAGE_ID, PhotoAlbumStorage.save(files))
                            .putExtra(Const.EXTRA_ATTACHMENT_ID, file.getId())));
                }
            } else {
                ChHolderItemFileAttachmentBinding row = ChHolderItemFileAttachmentBinding.inflate(
                        LayoutInflater.from(getContext()), binding.chLayoutAttachmentsGroupOthers, true);
                row.chTextFileAttachmentName.setText(file.getName());
                // Integer division truncates to whole kilobytes before formatting: 1,536 bytes
                // becomes 1, and anything under 1,024 bytes becomes 0.
                row.chTextFileAttachmentInfo.setText(Utils.getCount((int) (file.getSize() / 1024), false) + " KB");
            }
        }
        binding.chLayoutAttachmentsGroupGrid.setVisibility(binding.chLayoutAttachmentsGroupGrid.getChildCount() > 0 ? VISIBLE : GONE);
        binding.chLayoutAttachmentsGroupOthers.setVisibility(binding.chLayoutAttachmentsGroupOthers.getChildCount() > 0 ? VISIBLE : GONE);
        // The origin group is hidden on every call, whatever the files.
        binding.chLayoutAttachmentsGroupOrigin.setVisibility(View.GONE);
    }
}
