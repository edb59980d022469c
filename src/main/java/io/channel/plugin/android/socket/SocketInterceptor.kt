package io.channel.plugin.android.socket

import org.json.JSONObject

/**
 * Returns "type (id): " such as "message (42): ", or an empty string when type or entity.id is
 * absent or any lookup throws.
 */
fun JSONObject.getLogTag(): String =
    try {
        val type: String = this.getStringOrNull("type") ?: throw NullPointerException()
        val id = this.getObjectOrNull("entity")
            ?.getStringOrNull("id") ?: throw NullPointerException()
        String.format("%s (%s): ", type, id)
    } catch (e: Exception) {
        ""
    }

fun JSONObject.getStringOrNull(key: String): String? =
    if (this.has(key)) {
        // A present key still throws JSONException if its value cannot be read as a string.
        this.getString(key)
    } else {
        null
    }

fun JSONObject.getObjectOrNull(key: String): JSONObject? =
    if (this.has(key)) {
        this.getJSONObject(key)
    } else {
        null
    }
