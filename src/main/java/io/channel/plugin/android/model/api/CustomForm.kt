/*
 * Gson-mapped form that never allows retry and checks whether it can be submitted against entered
 * values keyed by input position.
 */
package io.channel.plugin.android.model.api

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.Form

internal data class CustomForm(

    @SerializedName(value = "inputs")
    override val inputs: List<CustomFormInput> = listOf(),

    @SerializedName(value = "submittedAt")
    override val submittedAt: Long? = null,

    @SerializedName(value = "type")
    override val type: String = ""

) : Form {

    override val canRetry: Boolean
        get() = false

    /**
     * A value missing or null in the map falls back to the input's own value. For example, if
     * required input 0 has no stored value, the form is blocked until values[0] is non-null. Empty
     * inputs always pass.
     */
    override fun canSubmit(values: Map<Int, Any?>): Boolean =
        inputs.withIndex().none { (index, input) ->
            input.required && (values[index] ?: input.value) == null
        }
}
