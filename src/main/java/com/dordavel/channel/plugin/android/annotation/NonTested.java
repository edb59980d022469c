/*
 * Method-only marker; without @Retention it is not readable at runtime.
 */
package com.dordavel.channel.plugin.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface NonTested {
}
