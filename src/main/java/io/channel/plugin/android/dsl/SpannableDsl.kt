/*
 * Entry points of the span DSL: spanned runs a block on a fresh builder and returns the result.
 * withSpan spans exactly the text its nested block appended, by reading the length before and
 * after that block.
 */
package io.channel.plugin.android.dsl

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.ColorInt

@SpannableDsl
fun spanned(block: SpannedBuilderScope.() -> Unit): Spanned {
    return SpannedBuilderScopeImpl(SpannableStringBuilder())
        .apply(block)
        .build()
}

fun SpanScope.withSpan(
    what: Any,
    flag: Int = Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
    builder: SpanScope.() -> Unit,
) {
    val start = length
    builder()
    val end = length
    // If the block appends nothing, start equals end and an empty span is still set.
    if (start <= end) {
        setSpan(what, start, end, flag)
    }
}

@SpannableDsl
fun SpanScope.colored(
    @ColorInt color: Int,
    block: SpanScope.() -> Unit,
) {
    withSpan(ForegroundColoredSpan(color)) { block() }
}
