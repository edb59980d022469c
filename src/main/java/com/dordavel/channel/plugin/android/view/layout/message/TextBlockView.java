/*
 * Builder that collects text settings through chained setters and makes a new text view on each
 * build call. Settings that are never set keep the Java defaults: size 0, spacing 0 and colour 0,
 * which is fully transparent. So callers need to set at least the size and colour. One builder can
 * make many views, because build does not change its fields.
 */
package com.dordavel.channel.plugin.android.view.layout.message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One block of a message text: set up by the chained setters, then built into its view.
 */
public class TextBlockView {

    private final Context context;
    @Nullable private String prefix;
    private int textSize;
    private int lineSpacingExtra;
    @ColorInt private int textColor;
    @ColorInt private int textLinkColor;
    private boolean plainText;
    /**
     * Integer.MAX_VALUE means no line limit.
     */
    private int maxLines = Integer.MAX_VALUE;

    public TextBlockView(Context context) {
        this.context = context;
    }

    public TextBlockView setPrefix(@Nullable String prefix) {
        this.prefix = prefix;
        return this;
    }

    public TextBlockView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextBlockView setLineSpacingExtra(int lineSpacingExtra) {
        this.lineSpacingExtra = lineSpacingExtra;
        return this;
    }

    public TextBlockView setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextBlockView setTextLinkColor(@ColorInt int textLinkColor) {
        this.textLinkColor = textLinkColor;
        return this;
    }

    public TextBlockView setPlainText(boolean plainText) {
        this.plainText = plainText;
        return this;
    }

    public TextBlockView setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Plain text drops the links; otherwise they can be tapped.
     */
    public View build(@Nullable CharSequence text) {
        AppCompatTextView textView = new AppCompatTextView(context);
        // The prefix, if any, goes before the text in the same spannable. With no prefix and no
        // text the view is empty.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (prefix != null) {
            builder.append(prefix);
        }
        if (text != null) {
            // toString removes all spans, including link spans. Otherwise the spans are kept as
            // given.
            builder.append(plainText ? text.toString() : text);
        }
        // The size is taken in raw pixels, not scaled pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Adds the extra space in pixels between lines and keeps the multiplier at 1.
        textView.setLineSpacing(lineSpacingExtra, 1f);
        textView.setTextColor(textColor);
        textView.setLinkTextColor(textLinkColor);
        textView.setMaxLines(maxLines);
        textView.setText(builder);
        if (!plainText) {
            // Without a movement method, link spans in a text view do not respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return textView;
    }
}
