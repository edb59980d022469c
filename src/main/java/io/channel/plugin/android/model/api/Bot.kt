/*
 * Gson-mapped bot record that acts both as a Person and as an entity with per-locale name and
 * description. Gson fills the fields by reflection, and the person identity getters are derived
 * from them.
 */
package io.channel.plugin.android.model.api

import io.channel.com.google.gson.annotations.JsonAdapter
import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.deserializer.NameDescI18nMapDeserializer
import io.channel.plugin.android.model.entity.NameDescI18nEntity
import io.channel.plugin.android.model.entity.Person

class Bot : Person, NameDescI18nEntity {
    @SerializedName(value = "id")
    override val id = ""

    @SerializedName("name")
    override val defaultName = ""

    @SerializedName("description")
    override var defaultDescription: String? = null
        private set

    @JsonAdapter(NameDescI18nMapDeserializer::class)
    @SerializedName("nameDescI18nMap")
    override val nameDescI18nMap: Map<String, NameDesc>? = null

    @SerializedName("avatarUrl")
    override val avatarUrl: String? = null

    /**
     * A bot's person identity is the constant type "bot" paired with its API id.
     */
    override val personType: String
        get() = "bot"

    override val personId: String
        get() = id
}
