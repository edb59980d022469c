/*
 * Gson fills two private fields from JSON, and the public url property combines them into one
 * string.
 */
package io.channel.plugin.android.model.response

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.api.RouteInfo

internal class RouteInfoResponse {
    @SerializedName("routeInfo") private var routeInfo: RouteInfo? = null
    @SerializedName("namespace") private var namespace: String? = null

    /**
     * Joins routeInfo's url and then namespace with no separator, skipping whichever is null: url
     * "a/" with namespace "b" gives "a/b".
     */
    val url: String
        get() = listOf(routeInfo?.url, namespace)
            .filterNotNull()
            .joinToString(separator = "")
}
