package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a block (ch_plugin_view_block_text) that ends in "…" when it does not fit.
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Truncation shows only when the lines or width are bounded, for example by maxLines in
        // the layout.
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
