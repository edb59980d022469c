/*
 * Turns a text that may be null into a span builder, with a URLSpan over each match of the
 * platform's WEB_URL pattern, and then checks the characters for emoji-only content. Both results
 * are returned together in a Result. Each call to parse builds its own builder, so results never
 * share spans.
 */
package com.dordavel.channel.plugin.android.util.message;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.Patterns;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.Marketing;

import java.util.regex.Matcher;

/**
 * Reads a message text into what a text view shows: web addresses become links, and a text made
 * only of emoji is marked so it can be drawn big.
 */
public class MessageParser {

    private final MessageParseOptions options;
    @Nullable private final Marketing marketing;

    public MessageParser(MessageParseOptions options) {
        this(options, null);
    }

    public MessageParser(MessageParseOptions options, @Nullable Marketing marketing) {
        this.options = options;
        this.marketing = marketing;
    }

    public Result parse(@Nullable String text) {
        // A null text is parsed as empty, which gives no links and onlyEmoji false.
        SpannableStringBuilder builder = new SpannableStringBuilder(text != null ? text : "");
        Matcher matcher = Patterns.WEB_URL.matcher(builder);
        while (matcher.find()) {
            // Each span's URL is exactly the matched text, covering the match's start to end.
            builder.setSpan(new URLSpan(matcher.group()), matcher.start(), matcher.end(), 0);
        }
        // The emoji check reads the characters without spans; linking adds spans but does not
        // change the characters.
        return new Result(builder, isOnlyEmoji(builder.toString()));
    }

    private static boolean isOnlyEmoji(String text) {
        String trimmed = text.trim();
        // Empty or whitespace-only text is not counted as emoji.
        if (trimmed.isEmpty()) {
            return false;
        }
        // Steps one code point at a time, so an emoji made of two chars (a surrogate pair) is
        // judged once, as a whole.
        for (int i = 0; i < trimmed.length(); ) {
            int codePoint = trimmed.codePointAt(i);
            int type = Character.getType(codePoint);
            // Accepted: OTHER_SYMBOL characters, lone surrogates, the zero-width joiner, variation
            // selectors FE00 to FE0F, skin-tone modifiers 1F3FB to 1F3FF, and whitespace. So a
            // heart followed by FE0F passes, while "hi" fails at "h".
            boolean emoji = type == Character.OTHER_SYMBOL
                    || type == Character.SURROGATE
                    || codePoint == 0x200D
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                    || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF)
                    || Character.isWhitespace(codePoint);
            if (!emoji) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return true;
    }

    public static class Result {
        private final SpannableStringBuilder plainTextBuilder;
        private final boolean onlyEmoji;

        Result(SpannableStringBuilder plainTextBuilder, boolean onlyEmoji) {
            this.plainTextBuilder = plainTextBuilder;
            this.onlyEmoji = onlyEmoji;
        }

        public SpannableStringBuilder getPlainTextBuilder() {
            return plainTextBuilder;
        }

        public boolean hasOnlyEmoji() {
            return onlyEmoji;
        }
    }
}
