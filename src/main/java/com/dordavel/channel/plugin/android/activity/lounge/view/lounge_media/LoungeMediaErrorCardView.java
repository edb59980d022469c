package com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;

/**
 * The lounge media block when its fetch failed, with a refresh button.
 */
public class LoungeMediaErrorCardView extends ErrorRefreshView {

    /**
     * Has only the two-argument constructor, the one layout inflation calls.
     */
    public LoungeMediaErrorCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
