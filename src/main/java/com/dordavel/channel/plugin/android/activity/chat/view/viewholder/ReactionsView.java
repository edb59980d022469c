package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The reactions under a message; messages carry none yet, so it stays hidden.
 */
public class ReactionsView extends FrameLayout {
    public ReactionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Hidden from construction; nothing here ever makes it visible.
        setVisibility(GONE);
    }
}
