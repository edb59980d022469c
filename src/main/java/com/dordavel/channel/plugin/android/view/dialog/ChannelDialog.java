/*
 * A dialog whose content is a plain text view. setDescription builds that view and hands it to
 * setContent, returning this dialog for chaining.
 */
package com.dordavel.channel.plugin.android.view.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.ResUtils;

/**
 * The app's dialog: a title, a description and buttons.
 */
public class ChannelDialog extends BaseDialog<ChannelDialog> {

    public ChannelDialog(@NonNull Context context) {
        super(context);
    }

    public ChannelDialog setDescription(String description) {
        // Each call makes a new text view in the dark text colour and passes it to setContent.
        TextView textView = new TextView(getContext());
        textView.setText(description);
        textView.setTextColor(ResUtils.getColor(getContext(), R.color.ch_txt_black_darker));
        return setContent(textView);
    }
}
