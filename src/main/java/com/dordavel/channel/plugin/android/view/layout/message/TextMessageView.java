/*
 * Renders message content as a vertical stack of TextBlockView rows inside an inner LinearLayout,
 * styled by colours, sizes, spacing, line limit and render mode read from XML attributes.
 * setBlocks either builds one row per text, code or bullet item (normal mode) or joins every block
 * into one spannable row (the other three modes). setText does the same for raw text, one row per
 * line of a String. Every row is built by the three-argument addTextBlock, which applies the
 * shared style fields. Each call clears the previous rows first.
 */
package com.dordavel.channel.plugin.android.view.layout.message;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.selector.ColorSelector;
import io.channel.plugin.android.util.DimenUtils;

import java.util.List;

public class TextMessageView extends LinearLayout {

    /**
     * These values match the integer read from the ch_tmv_renderMode attribute.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_SINGLE_VIEW = 1;
    private static final int MODE_PLAIN = 2;
    private static final int MODE_TRIM_MULTILINE = 3;

    private int renderMode = MODE_NORMAL;
    private int maxLines = Integer.MAX_VALUE;
    /**
     * Without an AttributeSet these defaults are never converted from sp, so 15 and 54 are passed
     * to TextBlockView as is.
     */
    private int textSize = 15;
    private int bigTextSize = 54;
    private int lineSpacingExtra = 2;
    @ColorInt
    private int textColor;
    @ColorInt
    private int textLinkColor;

    private LinearLayout linearLayout;

    public TextMessageView(Context context) {
        super(context);
        init(context, null);
    }
    public TextMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public TextMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, @Nullable AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Rows go into this inner layout rather than into the view itself, so clearing content
        // never removes the wrapper.
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        removeAllViews();
        addView(linearLayout,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        if(attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextMessageView, 0, 0);
            try {
                textColor = typedArray.getColor(R.styleable.TextMessageView_ch_tmv_textColor, ColorSelector.getTextColor());
                textLinkColor = typedArray.getColor(R.styleable.TextMessageView_ch_tmv_textLinkColor, ColorSelector.getTextColor());
                // The defaults are converted from sp to pixels here, while the lineSpacingExtra
                // default of 2 is used as pixels without conversion.
                textSize = typedArray.getDimensionPixelSize(R.styleable.TextMessageView_ch_tmv_textSize, DimenUtils.spToPx(context, textSize));
                bigTextSize = typedArray.getDimensionPixelSize(R.styleable.TextMessageView_ch_tmv_bigTextSize, DimenUtils.spToPx(context, bigTextSize));
                lineSpacingExtra = typedArray.getDimensionPixelSize(R.styleable.TextMessageView_ch_tmv_lineSpacingExtra, lineSpacingExtra);
                renderMode = typedArray.getInt(R.styleable.TextMessageView_ch_tmv_renderMode, renderMode);
                maxLines = typedArray.getInt(R.styleable.TextMessageView_ch_tmv_maxLines, maxLines);
                // Text is read last so that the rows setText builds already use the colours, sizes
                // and mode read above.
                String text = typedArray.getString(R.styleable.TextMessageView_ch_tmv_text);
                if(text != null) {
                    setText(text);
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }
    }

    public void setMaxLines(int maxLines) {
        // Only rows built afterwards use the new limit, because existing TextBlockViews were
        // configured when created.
        this.maxLines = maxLines;
    }

    public void setBlocks(@NonNull List<Block> blocks) {
        linearLayout.removeAllViews();
        // An unknown renderMode falls to default and leaves the view empty after the clear above.
        switch (renderMode) {
            case MODE_SINGLE_VIEW:
            case MODE_PLAIN:
            case MODE_TRIM_MULTILINE:
                renderSingle(blocks);
                break;
            case MODE_NORMAL:
                renderNormal(blocks);
                break;
            default:
                break;
        }
    }

    private void renderNormal(@NonNull List<Block> blocks) {
        for(Block block : blocks) {
            // Blocks with a null type are skipped, and types other than text, code and bullets add
            // nothing.
            Optional.ofNullable(block.getType())
                    .ifPresent(type -> {
                        switch (type) {
                            case "text":
                            case "code":
                                // Big text is only possible when the list holds exactly one block
                                // and that block has only emoji.
                                addTextBlock(block, blocks.size() == 1);
                                break;
                            case "bullets":
                                addBulletsBlock(block);
                                break;
                        }
                    });
        }
    }

    private void renderSingle(@NonNull List<Block> blocks) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for(Block block : blocks) {
            // A separating newline is added before every block except when nothing has been
            // written yet. For example, a text block "Hi" followed by bullets ["a", "b"] gives
            // "Hi\n• a\n• b".
            if(spannableStringBuilder.length() > 0) {
                spannableStringBuilder.append("\n");
            }
            Optional.ofNullable(block.getType())
                    .ifPresent(type -> {
                        switch (type) {
                            case "text":
                            case "code":
                                // A text or code block with no formatted message contributes a
                                // bare newline instead, which MODE_TRIM_MULTILINE later collapses.
                                Optional.ofNullable(block.getFormattedSpanMessage())
                                        .ifPresentOrElse(
                                                spannableStringBuilder::append,
                                                () -> spannableStringBuilder.append("\n")
                                        );
                                break;
                            case "bullets":
                                Stream.ofNullable(block.getBlocks())
                                        .forEachIndexed((idx, item) -> {
                                            if(item.getFormattedSpanMessage() != null) {
                                                spannableStringBuilder.append("• ");
                                                spannableStringBuilder.append(item.getFormattedSpanMessage());
                                                // The newline after a bullet is skipped only for the
                                                // last index, counted over all items including those
                                                // with no message.
                                                if(block.getBlocks() != null && idx != block.getBlocks().size() - 1) {
                                                    spannableStringBuilder.append("\n");
                                                }
                                            }
                                        });
                                break;
                        }
                    });
        }
        // All joined content becomes one row with no prefix and normal text size.
        if(renderMode == MODE_TRIM_MULTILINE) {
            addTextBlock(
                    null,
                    combineMultiNewLine(spannableStringBuilder),
                    false
            );
        } else {
            addTextBlock(null, spannableStringBuilder, false);
        }
    }

    // Collapses runs of newlines into one and drops a trailing newline.
    private SpannableStringBuilder combineMultiNewLine(SpannableStringBuilder spannable) {
        boolean beforeIsNewLine = false;
        // Scanning backwards keeps deletion safe, since removing index i only shifts characters
        // that were already visited. For example, "a\n\n\nb\n" becomes "a\nb\n" in the loop and
        // "a\nb" after the trailing check. The same builder is changed in place and returned.
        for(int i = spannable.length() - 1; i >= 0; i--) {
            if (spannable.charAt(i) == '\n') {
                if (!beforeIsNewLine) {
                    beforeIsNewLine = true;
                } else {
                    spannable.replace(i, i + 1, "");
                }
            } else {
                beforeIsNewLine = false;
            }
        }
        if (spannable.length() > 0 && spannable.charAt(spannable.length() - 1) == '\n') {
            spannable.replace(spannable.length() - 1, spannable.length(), "");
        }
        return spannable;
    }

    public void setText(@NonNull CharSequence text) {
        linearLayout.removeAllViews();
        // A String is split into one row per line, and Java's split drops trailing empty pieces,
        // so "a\n\nb\n" gives rows "a", "" and "b". Any other CharSequence stays in one row, so
        // its spans are kept.
        if(text instanceof String) {
            Stream.of(text.toString().split("\n"))
                    .forEach(line -> addTextBlock(null, line, false));
        } else {
            addTextBlock(null, text, false);
        }
    }

    private void addTextBlock(Block block, boolean canBigText) {
        // The block's prefix is always null here, and big text needs both the caller's flag and an
        // emoji-only block.
        addTextBlock(null, block.getFormattedSpanMessage(), canBigText && block.hasOnlyEmoji());
    }

    private void addBulletsBlock(Block block) {
        // Unlike renderSingle, only items of type text with a message become rows, each its own
        // row prefixed with a bullet.
        Stream.ofNullable(block.getBlocks())
                .filter(item -> "text".equals(item.getType())
                        && item.getFormattedSpanMessage() != null)
                .map(Block::getFormattedSpanMessage)
                .forEach(item -> addTextBlock("• ", item, false));
    }

    private void addTextBlock(
            @Nullable String prefix,
            CharSequence charSequence,
            boolean bigText) {
        // The -1 index appends each row after the existing ones, and plain-text rendering is
        // switched on only in MODE_PLAIN.
        linearLayout.addView(new TextBlockView(getContext())
                .setPrefix(prefix)
                .setTextSize(bigText ? bigTextSize : textSize)
                .setLineSpacingExtra(lineSpacingExtra)
                .setTextColor(textColor)
                .setTextLinkColor(textLinkColor)
                .setPlainText(renderMode == MODE_PLAIN)
                .setMaxLines(maxLines)
                .build(charSequence),
                -1,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
