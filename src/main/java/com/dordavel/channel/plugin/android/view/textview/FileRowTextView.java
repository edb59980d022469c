/*
 * One file row: name, extension, short size and a "+n" badge for the other files in the group.
 * setFile fills all of them from one file and the group's total count.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChPluginViewFileRowTextBinding;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.rest.File;

/**
 * A file's name, extension and size, with "+n" for the files after it.
 */
public class FileRowTextView extends FrameLayout {

    private final ChPluginViewFileRowTextBinding binding;

    public FileRowTextView(@NonNull Context context) {
        this(context, null);
    }

    public FileRowTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileRowTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ChPluginViewFileRowTextBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setFile(File file, int totalCount) {
        binding.chTextFileName.setText(file.getName());
        binding.chTextFileExtension.setText(file.getExtension());
        // The byte count is formatted in the platform's short file-size style for the current
        // locale.
        binding.chTextFileSize.setText(android.text.format.Formatter.formatShortFileSize(getContext(), file.getSize()));
        // The badge shows only when there is more than one file. A total of 3 gives "+2", and a
        // total of 1 hides it.
        Views.setVisibility(binding.chTextFileCount, totalCount > 1);
        // The count text is written even when the badge is hidden, so a later show has current
        // text.
        binding.chTextFileCount.setText("+" + (totalCount - 1));
    }
}
