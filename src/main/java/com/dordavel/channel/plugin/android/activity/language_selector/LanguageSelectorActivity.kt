/*
 * Sets up navigation and the list, then fetches the server's available languages. On success the
 * list gets one label row followed by one row per language, and the user's current language code
 * is marked. A tap stores the language in the settings and sends the same code as the user's
 * language field, then closes. A failed fetch also closes the activity.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.BaseActivity
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageEntry
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSetLabel
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * The server's languages; choosing one sets the plugin language (texts, Accept-Language) and the
 * user's language, then closes.
 */
class LanguageSelectorActivity : BaseActivity() {

    override fun onCreate(): Boolean {
        init(R.layout.ch_plugin_activity_language_selector)
        initNavigation()
            .activateBackpress()
            .activateBackground()
            .setTitleKey("ch.settings.language")

        // Throws if the layout has no such view.
        val recyclerView = findViewById<RecyclerView>(R.id.ch_recyclerViewLanguageSelector)!!
        recyclerView.layoutManager = LinearLayoutManager(this)

        ApiCaller(Api.getApi().availableLanguages)
            .onError { finish() }
            .call { languages ->
                val items = listOf(LanguageSetLabel(ResUtils.getString("ch.settings.language"))) +
                    languages.map { LanguageEntry(it) }
                // The check follows the user's stored language code, which may be null when no
                // user is loaded, leaving every row unchecked.
                recyclerView.adapter = LanguageSelectorAdapter(items, UserStore.get().user.get()?.language) {
                    // Both the plugin setting and the user field take the code of the tapped
                    // language.
                    SettingsStore.get().language.set(Language.fromString(it.code))
                    UserAction.updateField("language", it.code)
                    finish()
                }
            }
            .bind(this)
        return true
    }
}
