/*
 * Defines one form field. Its group type is derived from its binding key and input type, and clone
 * gives a copy carrying a new value.
 */
package io.channel.plugin.android.model.entity

import io.channel.plugin.android.model.enumerate.DataType
import io.channel.plugin.android.model.enumerate.FormGroupType
import io.channel.plugin.android.model.enumerate.FormInputType

interface FormInput {
    val bindingKey: String?
    val type: FormInputType
    val dataType: DataType
    val label: String
    val value: Any?
    val required: Boolean
    val readOnly: Boolean
    val options: List<Any>?

    val formGroupType: FormGroupType get() = FormGroupType.fromFormInput(this)

    /**
     * Maps the three user-profile binding keys to short keys. Any other key, including null, gives
     * an empty string.
     */
    fun getKey(): String {
        return when(bindingKey) {
            "user.profile.name" -> "name"
            "user.profile.mobileNumber" -> "mobileNumber"
            "user.profile.email" -> "email"
            else -> ""
        }
    }

    fun clone(newValue: Any?): FormInput
}
