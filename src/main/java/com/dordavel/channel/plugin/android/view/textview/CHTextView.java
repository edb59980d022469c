/*
 * Text view that can also set its text from a string key through ResUtils. The three constructors
 * only pass their arguments on.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.util.ResUtils;

/**
 * Text view that can show a string by its key (e.g. "ch.settings_and_info").
 */
public class CHTextView extends AppCompatTextView {

    public CHTextView(@NonNull Context context) {
        super(context);
    }

    public CHTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CHTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The string is looked up by key through ResUtils before it is set.
     */
    public void setTextKey(@Nullable String textKey) {
        setText(ResUtils.getString(getContext(), textKey));
    }
}
