/*
 * A span scope that can also hand back the finished text.
 */
package io.channel.plugin.android.dsl

import android.text.Spanned

interface SpannedBuilderScope : SpanScope {
    fun build(): Spanned
}
