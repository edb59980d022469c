package com.dordavel.channel.plugin.android.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.ResUtils;

/**
 * Linear layout no wider than a pop-up (ch_popup_max_width).
 */
public class MaxWidthLinearLayout extends LinearLayout {

    public MaxWidthLinearLayout(@NonNull Context context) {
        super(context);
    }

    public MaxWidthLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxWidthLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Caps the width at the pop-up maximum and keeps the parent's measure mode. With a 400 px
     * maximum, EXACTLY 600 becomes EXACTLY 400, while AT_MOST 300 is passed on unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read from resources on every measure pass.
        int maxWidth = ResUtils.getDimen(getContext(), R.dimen.ch_popup_max_width);
        if (MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
