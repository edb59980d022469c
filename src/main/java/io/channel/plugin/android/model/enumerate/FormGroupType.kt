/*
 * Classifies a form input into a group by checking its binding key first and its declared input
 * type second. The profile email and mobile number keys win over the input type. Any other key
 * falls through to the type mapping, where unmatched types give UNKNOWN.
 */
package io.channel.plugin.android.model.enumerate

import io.channel.plugin.android.model.entity.FormInput

enum class FormGroupType {
    EMAIL,
    TEXT,
    MOBILE_NUMBER,
    NUMBER,
    DATE,
    DATETIME,
    SINGLE_SELECT,
    MULTI_SELECT,
    BOOLEAN,
    RADIO,
    CHECKBOX,
    COMPLETE,
    UNKNOWN,
    ;

    companion object {
        /**
         * For example, a TEXT input bound to user.profile.email gives EMAIL, while the same input
         * with a null binding key gives TEXT.
         */
        fun fromFormInput(formInput: FormInput): FormGroupType {
            return fromBindingKey(formInput.bindingKey).let {
                if (it == UNKNOWN) fromInputType(formInput.type) else it
            }
        }

        /**
         * No path in this object returns COMPLETE. FormInputType.UNKNOWN maps to UNKNOWN.
         */
        private fun fromInputType(type: FormInputType): FormGroupType {
            return when(type) {
                FormInputType.RADIO -> RADIO
                FormInputType.BOOL -> BOOLEAN
                FormInputType.DATE -> DATE
                FormInputType.DATETIME -> DATETIME
                FormInputType.TEXT -> TEXT
                FormInputType.NUMBER -> NUMBER
                FormInputType.SINGLE_SELECT -> SINGLE_SELECT
                FormInputType.CHECKBOX -> CHECKBOX
                FormInputType.MULTI_SELECT -> MULTI_SELECT
                else -> UNKNOWN
            }
        }

        /**
         * UNKNOWN here only means no key matched, which tells fromFormInput to try the input type.
         */
        private fun fromBindingKey(bindingKey: String?): FormGroupType {
            return when(bindingKey) {
                "user.profile.email" -> EMAIL
                "user.profile.mobileNumber" -> MOBILE_NUMBER
                else -> UNKNOWN
            }
        }
    }
}
