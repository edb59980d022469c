/*
 * Holds a country code, a calling code and the typed text. Through the JsonAdapter annotation,
 * Gson writes it as one string: a plus sign, the calling code and then the text, with countryCode
 * left out. createDefault takes both codes from the CountryUtils defaults.
 */
package io.channel.plugin.android.view.form.model

import com.dordavel.channel.plugin.android.util.CountryUtils
import io.channel.com.google.gson.JsonElement
import io.channel.com.google.gson.JsonPrimitive
import io.channel.com.google.gson.JsonSerializationContext
import io.channel.com.google.gson.JsonSerializer
import io.channel.com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * A mobile number being typed; sent as "+<calling code><text>", as ChMobileNumberInput gives it.
 */
@JsonAdapter(MobileNumberData.Serializer::class)
internal data class MobileNumberData(
    val countryCode: String,
    val callingCode: Int,
    val text: String
) {
    class Serializer : JsonSerializer<MobileNumberData> {
        /**
         * The text is appended as is, with no trimming or checks, so callingCode 44 and text
         * "7000" serialize to "+447000".
         */
        override fun serialize(src: MobileNumberData, type: Type?, context: JsonSerializationContext?): JsonElement =
            JsonPrimitive("+${src.callingCode}${src.text}")
    }

    companion object {
        fun createDefault(text: String = "") =
            MobileNumberData(CountryUtils.getDefaultCountryCode(), CountryUtils.getDefaultCallingCode(), text)
    }
}
