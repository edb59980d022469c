/*
 * A plain LinearLayout under its own name, with only the two-argument constructor that layout
 * inflation calls.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.attachment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * Attachments one under another.
 */
public class AttachmentGroupLinearLayout extends LinearLayout {
    public AttachmentGroupLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
