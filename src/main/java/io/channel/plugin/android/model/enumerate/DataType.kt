/*
 * Value types mapped from lowercase JSON strings through Gson's SerializedName. UNKNOWN has no
 * serialized name and carries DefaultEnumValue.
 */
package io.channel.plugin.android.model.enumerate

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.deserializer.DefaultEnumValue

enum class DataType {
    @SerializedName("string")
    STRING,

    @SerializedName("number")
    NUMBER,

    @SerializedName("boolean")
    BOOLEAN,

    @SerializedName("date")
    DATE,

    @SerializedName("datetime")
    DATETIME,

    @DefaultEnumValue
    UNKNOWN,
}
