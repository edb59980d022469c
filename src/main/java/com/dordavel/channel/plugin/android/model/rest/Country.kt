/*
 * A country Gson fills from JSON fields of the same names; only the name and flag image URL are
 * nullable.
 */
package com.dordavel.channel.plugin.android.model.rest

import io.channel.com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("code")
    val code: String,
    @SerializedName("callingCode")
    val callingCode: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("flagImageUrl")
    val flagImageUrl: String?,
)
