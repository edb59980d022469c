/*
 * A function-only annotation; with no retention given, Kotlin keeps it at run time.
 */
package io.channel.plugin.android.dsl

@Target(AnnotationTarget.FUNCTION)
annotation class SpannableDsl
