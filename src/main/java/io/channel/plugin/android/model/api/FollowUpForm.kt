/*
 * Models a follow-up form whose inputs are judged by their bindingKey, with email and
 * mobile-number bindings treated as contact inputs. canSubmit and contactCount both pick inputs by
 * those two keys, and canSubmit reads pending edits from a map keyed by input index.
 */
package io.channel.plugin.android.model.api

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.extension.oneOf
import io.channel.plugin.android.model.entity.Form

internal data class FollowUpForm(
    @SerializedName("inputs")
    override val inputs: List<FollowUpFormInput> = mutableListOf(),
    @SerializedName("submittedAt")
    override val submittedAt: Long? = null,
    @SerializedName("type")
    override val type: String = ""
) : Form {
    /**
     * False for an empty list or when every input is read-only.
     */
    override val canRetry: Boolean get() = inputs.any { !it.readOnly }

    // Submittable once any contact input (email or mobile number) has a value
    override fun canSubmit(
        values: Map<Int, Any?>,
    ): Boolean {
        return inputs
            .withIndex()
            .filter {
                // withIndex runs before filter so each index still matches the input's place in
                // the full list; with inputs [name, email], the email is looked up as values[1].
                it.value.bindingKey.oneOf(
                    "user.profile.email",
                    "user.profile.mobileNumber"
                )
            }
            .any {
                // A pending edit wins; a missing or null entry falls back to the input's own
                // value, so a prefilled email is enough even with an empty map.
                val value = values[it.index] ?: it.value.value
                value != null
            }
    }

    /**
     * Counts only email and mobile-number inputs; other bindings are ignored.
     */
    val contactCount: Int get() = inputs.count { it.bindingKey.oneOf(
        "user.profile.email",
        "user.profile.mobileNumber"
    ) }
}
