/*
 * Pairs an ordered list of languages with an optional key for its label.
 */
package com.dordavel.channel.plugin.android.activity.language_selector.model

import com.dordavel.channel.plugin.android.model.rest.Language

abstract class LanguageSet private constructor(
    val values: List<Language>,
    val labelKey: String?) {

}
