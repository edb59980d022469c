/*
 * Link button for popups whose default theme uses the ch_bg_black_lighter background,
 * ch_txt_black_darkest text and a normal typeface.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.button.LinkButton;

public class PopupLinkButtonView extends LinkButton {

    public PopupLinkButtonView(@NonNull Context context) {
        super(context);
    }

    public PopupLinkButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupLinkButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setDefaultTheme() {
        // BasePopupView overrides these colours through setPopupButtonColor, but only when the
        // button data carries a colour variant.
        setBackColor(ResUtils.getColor(R.color.ch_bg_black_lighter));
        setTextColor(ResUtils.getColor(R.color.ch_txt_black_darkest));
        setTypeface(Typeface.NORMAL);
    }
}
