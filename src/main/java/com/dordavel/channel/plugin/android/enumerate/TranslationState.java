/*
 * Translation states UNKNOWN, PROGRESS and TRANSLATED, in that ordinal order.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum TranslationState {
    UNKNOWN,
    PROGRESS,
    TRANSLATED
}
