/*
 * Draws its background as a GradientDrawable with 12dp corners. setType decides its fill from the
 * stored backColor, so setBackColor and setType can be called in any order. The constructor hides
 * both icons and applies the ch_bg_black_lighter colour and the medium text size. setText,
 * setLeftIcon and setEnabled then adjust visibility and alpha.
 */
package com.dordavel.channel.plugin.android.component.bezier;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.databinding.ChComponentBezierButtonBinding;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

/**
 * Rounded button with an optional left icon and text. A tertiary button has no background.
 */
public class BezierButton extends FrameLayout {

    public enum Size {
        /**
         * Text sizes are in sp, applied by setSize: S is 13sp, M is 15sp.
         */
        S(13),
        M(15);

        private final int textSize;

        Size(int textSize) {
            this.textSize = textSize;
        }
    }

    public enum Type {
        PRIMARY,
        /**
         * TERTIARY paints the background transparent but keeps backColor, so switching back to
         * PRIMARY restores it.
         */
        TERTIARY
    }

    private final ChComponentBezierButtonBinding binding;
    private final GradientDrawable background = new GradientDrawable();

    @ColorInt
    private int backColor;
    /**
     * Set to PRIMARY before the constructor body runs, so the setBackColor call there fills the
     * background.
     */
    private Type type = Type.PRIMARY;

    public BezierButton(@NonNull Context context) {
        this(context, null);
    }

    public BezierButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ChComponentBezierButtonBinding.inflate(LayoutInflater.from(context), this, true);
        background.setCornerRadius(Utils.dpToPx(context, 12f));
        binding.chLayoutBezierButton.setBackground(background);
        Views.setVisibility(binding.chImageLeftBezierButton, false);
        Views.setVisibility(binding.chImageRightBezierButton, false);
        setBackColor(ResUtils.getColor(context, R.color.ch_bg_black_lighter));
        setSize(Size.M);
    }

    public void setText(@Nullable String text) {
        binding.chTextBezierButton.setText(text);
        // Null or empty text hides the text view, leaving no blank text area beside an icon.
        Views.setVisibility(binding.chTextBezierButton, text != null && !text.isEmpty());
    }

    public void setSize(Size size) {
        binding.chTextBezierButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.textSize);
    }

    public void setType(Type type) {
        this.type = type;
        background.setColor(type == Type.TERTIARY ? Color.TRANSPARENT : backColor);
    }

    public void setContentColor(@ColorInt int color) {
        binding.chTextBezierButton.setTextColor(color);
        // SRC_IN keeps the icon's shape and replaces its colours with the given one. The right
        // icon is not tinted.
        binding.chImageLeftBezierButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setBackColor(@ColorInt int color) {
        // Re-applying the current type is what puts the new colour on screen, unless the button is
        // TERTIARY.
        this.backColor = color;
        setType(type);
    }

    /**
     * 0 hides the icon.
     */
    public void setLeftIcon(@DrawableRes int resId) {
        binding.chImageLeftBezierButton.setImageResource(resId);
        Views.setVisibility(binding.chImageLeftBezierButton, resId != 0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled buttons are drawn at 40% opacity; enabling restores full opacity.
        setAlpha(enabled ? 1f : 0.4f);
    }
}
