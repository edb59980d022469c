/*
 * Turns a JSON object of objects into a map from each key to a NameDesc built from that entry's
 * nested name and description fields.
 */
package io.channel.plugin.android.deserializer

import io.channel.com.google.gson.JsonDeserializationContext
import io.channel.com.google.gson.JsonDeserializer
import io.channel.com.google.gson.JsonElement
import io.channel.plugin.android.model.api.NameDesc
import java.lang.reflect.Type

internal class NameDescI18nMapDeserializer : JsonDeserializer<Map<String, NameDesc>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): Map<String, NameDesc>? {
        // Input that is not an object yields null rather than an empty map.
        if (json.isJsonObject.not()) return null

        val entrySet = json.asJsonObject.entrySet()

        // Entries whose value is not an object are dropped, so the map may have fewer keys than
        // the JSON.
        return mapOf(*entrySet.mapNotNull { entry ->
            if (entry.value.isJsonObject.not()) {
                // only support JsonObject
                return@mapNotNull null
            }

            val value = entry.value.asJsonObject
            entry.key to NameDesc(
                name = value["name"]?.getAsStringOrNull(),
                description = value["description"]?.getAsStringOrNull(),
            )
        }.toTypedArray())
    }

    /**
     * Any primitive gives its string form, so a number or boolean becomes text, while arrays,
     * objects and JSON null give null.
     */
    private fun JsonElement.getAsStringOrNull(): String? {
        if (this.isJsonPrimitive) {
            return this.asString
        }
        return null
    }
}
