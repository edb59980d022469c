/*
 * A flexbox whose children wrap onto new rows, with each row packed against the end edge.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;
import io.channel.com.google.android.flexbox.FlexWrap;
import io.channel.com.google.android.flexbox.JustifyContent;

/**
 * Children in rows that wrap, each row against the end edge.
 */
public class ChEndFlowLayout extends ChFlexboxLayout {
    public ChEndFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both settings are made in the constructor, after the superclass has read any XML
        // attributes.
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_END);
    }
}
