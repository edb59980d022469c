package com.dordavel.channel.plugin.android.activity.language_selector.model

/**
 * A row of the language selector list: a label or a language.
 */
abstract class LanguageSelectorViewItem
