package com.dordavel.channel.plugin.android.activity.chat.view.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.databinding.ChViewReactionsTabLayoutBinding;

/**
 * The tab row of the reactions dialog (ch_dialog_reactions): a TabLayout for ReactionsTabView tabs.
 */
public class ReactionsTabLayout extends FrameLayout {

    public ReactionsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The binding is attached to this view and not kept; nothing here reads its views
        // afterwards.
        ChViewReactionsTabLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
