/*
 * Builds a border from two nested cards inflated from a layout. The back card shows through around
 * the content card, and children added to this layout are moved into the content card. The margin
 * of the content card sets the border width. setBorderColor colours the back card and setBackColor
 * colours the content card.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChLayoutBorderBinding;

/**
 * A card (the back colour) showing as a border around an inner card (the content colour) that
 * holds the children.
 */
public class ChBorderLayout extends FrameLayout {

    /**
     * Stays null until inflation finishes. addView relies on that to tell the layout's own cards
     * apart from later children.
     */
    @Nullable
    private ChLayoutBorderBinding binding;

    public ChBorderLayout(@NonNull Context context) {
        this(context, null);
    }

    public ChBorderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChBorderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true calls addView while binding is still null, so the
        // inflated cards go into this frame itself.
        binding = ChLayoutBorderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Children (from XML or code) go into the inner card once it exists.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (binding == null) {
            super.addView(child, index, params);
        } else {
            // The index and params are passed unchanged, so they refer to the content card's
            // children.
            binding.chCardBorderLayoutContent.addView(child, index, params);
        }
    }

    public void setBorderColor(@ColorInt int color) {
        binding.chCardBorderLayoutBack.setCardBackgroundColor(color);
    }

    public void setBackColor(@ColorInt int color) {
        binding.chCardBorderLayoutContent.setCardBackgroundColor(color);
    }

    public void setBorderWidth(int width) {
        // Assumes the content card's layout params are margin params. Each call sets all four
        // margins to the same width in pixels.
        MarginLayoutParams params = (MarginLayoutParams) binding.chCardBorderLayoutContent.getLayoutParams();
        params.setMargins(width, width, width, width);
        binding.chCardBorderLayoutContent.setLayoutParams(params);
    }
}
