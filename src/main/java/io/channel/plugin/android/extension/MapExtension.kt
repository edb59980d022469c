/*
 * Empties the map, then copies in the given entries. A null source leaves the map empty.
 */
package io.channel.plugin.android.extension

fun <E, F> MutableMap<E, F>.replaceAll(map: Map<E, F>?) {
    clear()
    if(map != null) putAll(map)
}
