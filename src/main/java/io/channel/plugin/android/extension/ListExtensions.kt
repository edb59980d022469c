/*
 * Replaces a collection's contents, treating null as empty, and appends to a list only a non-null
 * item.
 */
package io.channel.plugin.android.extension

fun <E> MutableCollection<E>.replaceAll(items: Collection<E>?) {
    clear()
    items?.let { addAll(it) }
}

fun <T> List<T>.plusIfNotNull(target: T?): List<T> =
    if(target != null) { this + target } else this
