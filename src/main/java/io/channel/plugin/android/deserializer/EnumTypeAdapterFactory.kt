/*
 * Builds Gson adapters that turn each enum constant into its SerializedName string and back, with
 * an annotated fallback constant for unknown input. For each enum class, create scans the public
 * fields once, fills two lookup maps and returns an adapter that only reads those maps.
 */
package io.channel.plugin.android.deserializer

import io.channel.com.google.gson.Gson
import io.channel.com.google.gson.TypeAdapter
import io.channel.com.google.gson.TypeAdapterFactory
import io.channel.com.google.gson.annotations.SerializedName
import io.channel.com.google.gson.reflect.TypeToken
import io.channel.com.google.gson.stream.JsonReader
import io.channel.com.google.gson.stream.JsonToken
import io.channel.com.google.gson.stream.JsonWriter

class EnumTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val rawType = typeToken.rawType

        // Returning null lets Gson try other factories for types that are not enums.
        if (rawType.isEnum.not()) return null

        val enums = rawType.enumConstants as Array<T>
        val fields = rawType.fields

        // the last constant marked with @DefaultEnumValue is used for unknown values
        val defaultEnumValue = enums.lastOrNull { enumConstant ->
            fields.any { it.getEnum() == enumConstant && it.isAnnotationPresent(DefaultEnumValue::class.java) }
        }

        // Constants without SerializedName get no entry, so writing one writes JSON null and no
        // string reads back to it.
        val enumToString = mutableMapOf<T, String>()
        val stringToEnum = mutableMapOf<String, T>()

        enums.forEach { enum ->
            fields.firstOrNull { it.getEnum() == enum }
                ?.getAnnotation(SerializedName::class.java)
                ?.value
                ?.let { name ->
                    enumToString[enum] = name
                    // If two constants share a name, the later one wins when reading.
                    stringToEnum[name] = enum
                }
        }

        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter, value: T?) {
                if (value == null) writer.nullValue() else writer.value(enumToString[value])
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // A string matching no SerializedName, such as a newly added server value, yields
                // the default constant, or null if no constant is marked.
                return stringToEnum[reader.nextString()] ?: defaultEnumValue
            }
        }
    }
}
