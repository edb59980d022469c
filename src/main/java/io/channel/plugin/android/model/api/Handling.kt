/*
 * Wraps a single type string read from the JSON "type" key.
 */
package io.channel.plugin.android.model.api

import io.channel.com.google.gson.annotations.SerializedName

internal data class Handling(
    @SerializedName("type")
    val type: String
)
