/*
 * Edit text that passes its whole text to one optional listener after every change. The text
 * watcher is added once in the constructor and checks the listener field on each call, so the
 * listener can be set, replaced or removed at any time. The hint can also be set from a string key
 * through ResUtils.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener;

/**
 * Edit text that reports each change of its text as a string.
 */
public class WatchedEditText extends AppCompatEditText {

    @Nullable
    private EditTextChangedListener listener;

    public WatchedEditText(@NonNull Context context) {
        this(context, null);
    }

    public WatchedEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WatchedEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added after the superclass constructor, so text that comes from XML attributes during
        // construction is not reported.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A TextWatcher also fires for changes made in code, such as setText, so the
                // listener sees those as well.
                if (listener != null) {
                    listener.onWatchedTextChanged(s.toString());
                }
            }
        });
    }

    public void setWatchedTextChangedListener(@Nullable EditTextChangedListener listener) {
        this.listener = listener;
    }

    public void setHintTextKey(@Nullable String hintKey) {
        // The hint is looked up by key through ResUtils.
        setHint(ResUtils.getString(getContext(), hintKey));
    }
}
