/*
 * Lists the input types read from JSON by Gson, with each constant matched through its serialized
 * name.
 */
package io.channel.plugin.android.model.enumerate

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.deserializer.DefaultEnumValue

enum class FormInputType {
    @SerializedName("text")
    TEXT,

    @SerializedName("number")
    NUMBER,

    @SerializedName("bool")
    BOOL,

    @SerializedName("date")
    DATE,

    @SerializedName("datetime")
    DATETIME,

    @SerializedName("radio")
    RADIO,

    @SerializedName("singleSelect")
    SINGLE_SELECT,

    @SerializedName("checkbox")
    CHECKBOX,

    @SerializedName("multiSelect")
    MULTI_SELECT,

    /**
     * Has no serialized name, so no JSON string maps to it by name. It carries the
     * DefaultEnumValue marker instead.
     */
    @DefaultEnumValue
    UNKNOWN,
}
