package com.dordavel.channel.plugin.android.model.rest;

import java.util.HashMap;

/**
 * Texts keyed by language code ("ko", "ja", "en"); get(lang) gives null for a missing language.
 */
public class I18n extends HashMap<String, String> {
}
