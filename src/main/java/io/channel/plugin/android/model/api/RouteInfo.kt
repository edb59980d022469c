/*
 * A JSON body with one nullable url field, read by Gson.
 */
package io.channel.plugin.android.model.api

import io.channel.com.google.gson.annotations.SerializedName

internal data class RouteInfo(
    @SerializedName("url")
    val url: String?,
)
