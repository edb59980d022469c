/*
 * A language selector list row that carries one Language.
 */
package com.dordavel.channel.plugin.android.activity.language_selector.model

import com.dordavel.channel.plugin.android.model.rest.Language

class LanguageEntry(val language: Language) : LanguageSelectorViewItem()
