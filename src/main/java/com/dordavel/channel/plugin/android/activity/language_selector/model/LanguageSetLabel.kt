/*
 * A language selector list row that shows a plain text heading.
 */
package com.dordavel.channel.plugin.android.activity.language_selector.model

class LanguageSetLabel(val label: String) : LanguageSelectorViewItem()
