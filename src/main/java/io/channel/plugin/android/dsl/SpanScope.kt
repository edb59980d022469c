/*
 * Contract for appending text and attaching spans; unary plus on a String appends it.
 */
package io.channel.plugin.android.dsl

interface SpanScope : LengthAware {

    fun append(text: String)

    fun setSpan(what: Any, start: Int, end: Int, flags: Int)

    operator fun String.unaryPlus() {
        append(this)
    }
}
