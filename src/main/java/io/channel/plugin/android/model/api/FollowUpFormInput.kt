/*
 * Represents one follow-up form input read from JSON, where bindingKey defaults to empty instead
 * of null. required and options are fixed getters, not JSON fields.
 */
package io.channel.plugin.android.model.api

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.FormInput
import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.model.enumerate.FormInputType

internal data class FollowUpFormInput(
    @SerializedName("label")
    override val label: String = "",
    @SerializedName("bindingKey")
    override val bindingKey: String = "",
    @SerializedName("value")
    override val value: Any? = null,
    @SerializedName("readOnly")
    override val readOnly: Boolean = false,
    @SerializedName("type")
    override val type: FormInputType,
    @SerializedName("dataType")
    override val dataType: DataType,
) : FormInput {
    /**
     * Getters without backing fields, so these are never read from JSON: required is always false
     * and options always empty.
     */
    override val required: Boolean get() = false
    override val options: List<Any> get() = emptyList()

    /**
     * Same copy-based clone: only value changes and the receiver is left as is.
     */
    override fun clone(newValue: Any?): FormInput {
        return copy(value = newValue)
    }
}
