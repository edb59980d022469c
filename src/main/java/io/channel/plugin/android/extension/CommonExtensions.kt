/*
 * Small helpers that pick a value from a Boolean or a nullable, flatten lists with separators, and
 * turn empty values into null.
 */
package io.channel.plugin.android.extension

/**
 * Only an actual true picks trueValue. False and null both give elseValue.
 */
fun <E> Boolean?.ifTrue(trueValue: E, elseValue: E): E {
    return if (this == true) trueValue else elseValue
}

/**
 * This mirrors ifTrue: null does not count as false, so null gives elseValue.
 */
fun <E> Boolean?.ifFalse(falseValue: E, elseValue: E): E {
    return if (this == false) falseValue else elseValue
}

infix fun <E> E?.orElse(default: E): E {
    return this ?: default
}

@JvmName("orElseOf")
fun <E> orElse(value: E?, default: E): E = value.orElse(default)

@JvmName("ifTrueOf")
fun <E> ifTrue(condition: Boolean?, trueValue: E, elseValue: E): E = condition.ifTrue(trueValue, elseValue)

/**
 * The lambda runs only when the receiver is null, so the default is never built otherwise.
 */
inline fun <E> E?.orElse(crossinline action: () -> E): E {
    return this ?: action()
}

fun Any?.doOnElse(action: () -> Unit) {
    if(this == null) {
        action()
    }
}

inline fun <T, R> Iterable<R>.join(
    separator: T,
    transformation: (R) -> Iterable<T>
): List<T> {
    return joinTo(ArrayList(), separator, transformation)
}

inline fun <T, R, C : MutableCollection<in T>> Iterable<R>.joinTo(
    destination: C,
    separator: T,
    transformation: (R) -> Iterable<T>
): C {
    // count only marks whether an item has been added. For [a, b] mapped to [a1] and [b1, b2], the
    // result is a1, sep, b1, b2, with no separator at either end.
    var count = 0
    for (item in this) {
        if (count > 0) destination.add(separator)
        destination.addAll(transformation(item))
        count++
    }
    return destination
}

fun String?.nullIfEmpty(): String? {
    if (this == null || this.isEmpty()) {
        return null
    }
    return this
}

fun <T> Collection<T>?.nullIfEmpty(): Collection<T>? {
    if (this == null || this.isEmpty()) {
        return null
    }
    return this
}

fun <T> T.oneOf(vararg items: T): Boolean = items.contains(this)
