/*
 * Resolves an entity's name and description for the current user's language, with default values
 * passed alongside.
 */
package io.channel.plugin.android.model.entity

import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.NameDesc

internal interface NameDescI18nEntity : Entity, ProfileEntity {
    val nameDescI18nMap: Map<String, NameDesc>?
    val defaultName: String
    val defaultDescription: String?

    override val name: String? get() {
        val user = UserStore.get().user.get()
        val localName = user?.language?.let { language ->
            nameDescI18nMap?.get(language)?.name
        }
        return orElse(localName, defaultName)
    }

    /**
     * Same lookup as name, but paired with defaultDescription, which may itself be null.
     */
    val description: String? get() {
        val user = UserStore.get().user.get()
        val localDescription = user?.language?.let { language ->
            nameDescI18nMap?.get(language)?.description
        }
        return orElse(localDescription, defaultDescription)
    }
}
