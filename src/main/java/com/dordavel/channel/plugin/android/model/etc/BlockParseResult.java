/*
 * Collects parsed text in one SpannableStringBuilder. The append methods return this for chaining,
 * and getText hands out the live builder rather than a copy.
 */
package com.dordavel.channel.plugin.android.model.etc;

import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.util.message.MessageParser;

/**
 * The text of parsed blocks, one line per block.
 */
public class BlockParseResult {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public BlockParseResult append(String text) {
        builder.append(text);
        return this;
    }

    public BlockParseResult appendLine(@Nullable CharSequence text) {
        if (text != null) {
            builder.append(text);
        }
        // A null line still adds a newline, so its line is kept: appending "a", null, "b" gives
        // "a\n\nb\n".
        builder.append("\n");
        return this;
    }

    public BlockParseResult appendLine(MessageParser.Result result) {
        return appendLine(result.getPlainTextBuilder());
    }

    public SpannableStringBuilder getText() {
        return builder;
    }
}
