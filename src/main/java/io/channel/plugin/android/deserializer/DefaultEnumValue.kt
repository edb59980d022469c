/*
 * Marks an enum constant, such as DataType.UNKNOWN; it applies to fields and can be read at run
 * time.
 */
package io.channel.plugin.android.deserializer

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultEnumValue
