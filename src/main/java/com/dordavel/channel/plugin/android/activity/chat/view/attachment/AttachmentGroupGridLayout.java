/*
 * A ChFlexboxLayout under its own name. It adds no behavior and has only the two-argument
 * constructor that layout inflation calls.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.attachment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import io.channel.com.google.android.flexbox.ChFlexboxLayout;

/**
 * The images of a message, side by side.
 */
public class AttachmentGroupGridLayout extends ChFlexboxLayout {
    public AttachmentGroupGridLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
