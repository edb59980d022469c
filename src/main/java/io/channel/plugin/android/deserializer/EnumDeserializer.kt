/*
 * Gets the enum constant a reflected field holds, or null for non-constant fields or failed reads.
 */
package io.channel.plugin.android.deserializer

import java.lang.reflect.Field

internal fun Field.getEnum(): Enum<*>? =
    if (isEnumConstant.not()) {
        null
    } else {
        runCatching { get(null) }.getOrNull() as? Enum<*>
    }
