/*
 * Holds one form input read from JSON through Gson, with each field tied to the JSON key named in
 * its annotation and optional fields defaulted. Editing goes through clone, which returns a new
 * instance instead of changing this one.
 */
package io.channel.plugin.android.model.api

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.FormInput
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.model.enumerate.FormInputType

internal data class CustomFormInput(
    @SerializedName("label")
    override val label: String = "",
    @SerializedName("bindingKey")
    override val bindingKey: String? = null,
    @SerializedName("value")
    override val value: Any? = null,
    @SerializedName("readOnly")
    override val readOnly: Boolean = false,
    @SerializedName("type")
    override val type: FormInputType,
    @SerializedName("dataType")
    override val dataType: DataType,
    @SerializedName("required")
    override val required: Boolean = false,
    @SerializedName("options")
    override val options: List<Any>? = null
) : FormInput {
    /**
     * Uses the data-class copy, so only value changes while every other field carries over and the
     * receiver stays unchanged.
     */
    override fun clone(newValue: Any?): FormInput {
        return copy(value = newValue)
    }
}
