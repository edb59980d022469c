/*
 * Describes a submittable form of typed inputs and builds its request body. Any input with a
 * cached value at its index is replaced by a clone that holds that value.
 */
package io.channel.plugin.android.model.entity

import com.dordavel.channel.plugin.android.util.RequestUtils
import com.dordavel.okhttp3.RequestBody

interface Form {
    val type: String
    val inputs: List<FormInput>
    val submittedAt: Long?
    val canRetry: Boolean

    fun canSubmit(values: Map<Int, Any?>): Boolean
    val submitted: Boolean get() = submittedAt != null
    /**
     * cachedValues is keyed by input position. A key with a null value still clones that input
     * with null, because containsKey is checked rather than the value.
     */
    fun createRequestBody(cachedValues: Map<Int, Any?>): RequestBody {
        return RequestUtils.form()
            .set("type", type)
            .set(
                "inputs",
                inputs.mapIndexed { index, formInput ->
                    if (cachedValues.containsKey(index)) {
                        formInput.clone(cachedValues[index])
                    } else {
                        formInput
                    }
                }
            )
            .create()
    }
}
