/*
 * Scope backed by one SpannableStringBuilder, forwarding length, appends and spans straight to it.
 */
package io.channel.plugin.android.dsl

import android.text.SpannableStringBuilder
import android.text.Spanned

internal class SpannedBuilderScopeImpl(
    private val builder: SpannableStringBuilder,
) : SpannedBuilderScope {

    override val length: Int
        get() = builder.length

    override fun append(text: String) {
        builder.append(text)
    }

    override fun setSpan(what: Any, start: Int, end: Int, flags: Int) {
        builder.setSpan(what, start, end, flags)
    }

    /**
     * Returns the live builder itself, not a copy, so appending through this scope afterwards
     * would change the returned text.
     */
    override fun build(): Spanned = builder
}
