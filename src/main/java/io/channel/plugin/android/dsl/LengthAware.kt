/*
 * Anything that reports its length as an Int.
 */
package io.channel.plugin.android.dsl

interface LengthAware {
    val length: Int
}
