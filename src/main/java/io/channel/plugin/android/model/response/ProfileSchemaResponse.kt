/*
 * Holds the profile schema list read by Gson from the profileSchemas key, which may be null.
 */
package io.channel.plugin.android.model.response

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.api.ProfileSchema

internal data class ProfileSchemaResponse(
    @SerializedName("profileSchemas")
    val profileSchemas: List<ProfileSchema>?
)
