/*
 * Base for the link buttons. Each instance inflates a text view inside a bordered layout and
 * forwards the text, colour, typeface and border setters to them. Subclasses supply the default
 * look through setDefaultTheme, which both the constructor and the DEFAULT button colour apply.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChViewLinkButtonBinding;
import com.dordavel.channel.plugin.android.enumerate.ButtonColor;

/**
 * Bordered text button of a message or pop-up link; subclasses give its default colours.
 */
public abstract class LinkButton extends FrameLayout {

    private final ChViewLinkButtonBinding binding;

    public LinkButton(@NonNull Context context) {
        this(context, null);
    }

    public LinkButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ChViewLinkButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Runs inside the base constructor, before the subclass's own field initializers, so an
        // override can rely only on what these setters reach.
        setDefaultTheme();
    }

    protected abstract void setDefaultTheme();

    public void setText(String text) {
        binding.chTextLinkButton.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        binding.chTextLinkButton.setTextColor(color);
    }

    public void setTypeface(int style) {
        // A null typeface keeps the current font family and applies only the style, such as
        // Typeface.BOLD.
        binding.chTextLinkButton.setTypeface(null, style);
    }

    public void setBackColor(@ColorInt int color) {
        binding.chLayoutLinkButton.setBackColor(color);
    }

    public void setBorderColor(@ColorInt int color) {
        binding.chLayoutLinkButton.setBorderColor(color);
    }

    public void setBorderWidth(float width) {
        // The width is truncated to whole pixels, so 1.8 becomes 1.
        binding.chLayoutLinkButton.setBorderWidth((int) width);
    }

    /**
     * Popup and message colours go through the same handling.
     */
    public void setPopupButtonColor(ButtonColor buttonColor) {
        setButtonColor(buttonColor);
    }

    public void setMessageButtonColor(ButtonColor buttonColor) {
        setButtonColor(buttonColor);
    }

    private void setButtonColor(ButtonColor buttonColor) {
        // Only DEFAULT is handled, by reapplying the subclass theme; any other value keeps the
        // current colours.
        switch (buttonColor) {
            case DEFAULT:
                setDefaultTheme();
                break;
        }
    }
}
