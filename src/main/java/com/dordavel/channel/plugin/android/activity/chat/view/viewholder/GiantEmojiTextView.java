/*
 * Adds no behavior to AppCompatTextView and has only the two-argument constructor that layout
 * inflation calls.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A message made only of emoji, drawn big.
 */
public class GiantEmojiTextView extends AppCompatTextView {
    public GiantEmojiTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
