/*
 * Gives a Gson factory that chooses the Form subtype from the JSON "type" field, mapping "custom"
 * to CustomForm and "followUp" to FollowUpForm.
 */
package io.channel.plugin.android.deserializer

import io.channel.libs.gson.RuntimeTypeAdapterFactory
import io.channel.plugin.android.model.api.CustomForm
import io.channel.plugin.android.model.api.FollowUpForm
import io.channel.plugin.android.model.entity.Form

internal object FormPolymorphicDeserializer {
    @JvmStatic
    fun create(): RuntimeTypeAdapterFactory<Form> = RuntimeTypeAdapterFactory
        .of(Form::class.java, "type", true)
        .registerSubtype(CustomForm::class.java, "custom")
        .registerSubtype(FollowUpForm::class.java, "followUp")
}
