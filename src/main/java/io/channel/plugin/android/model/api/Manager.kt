/*
 * Holds a manager record that Gson builds from JSON and exposes as a Person and a
 * NameDescI18nEntity. Gson sets the annotated fields, while personType, personId and the two
 * deprecated flags are computed from them and never read from JSON.
 */
package io.channel.plugin.android.model.api

import io.channel.com.google.gson.annotations.JsonAdapter
import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.deserializer.NameDescI18nMapDeserializer
import io.channel.plugin.android.model.entity.NameDescI18nEntity
import io.channel.plugin.android.model.entity.Person

class Manager() : Person, NameDescI18nEntity {
  @SerializedName("id")
  override val id: String

  @SerializedName("name")
  override val defaultName: String

  @SerializedName("description")
  override val defaultDescription: String? = null

  @SerializedName("nameDescI18nMap")
  @JsonAdapter(value = NameDescI18nMapDeserializer::class)
  override val nameDescI18nMap: Map<String, NameDesc>? = null

  override val personType: String
    get() = "manager"

  @SerializedName("avatarUrl")
  override val avatarUrl: String? = null

  override val personId: String
    get() = id

  @SerializedName("mobileNumberForFront")
  val mobileNumber: String? = null

  @SerializedName("emailForFront")
  val email: String? = null

  @SerializedName("showDescriptionToFront")
  val showDescriptionToFront: Boolean? = null

  @SerializedName("displayAsChannel")
  val displayAsChannel: Boolean? = null

  @Deprecated(message = "Java support", replaceWith = ReplaceWith("displayAsChannel"))
  val isDisplayAsChannel: Boolean
    get() = displayAsChannel == true

  @SerializedName("removed")
  val removed: Boolean? = null

  @Deprecated(message = "Java support", replaceWith = ReplaceWith("removed"))
  val isRemoved: Boolean
    get() = removed == true

  /**
   * Gives the non-null vals a value; keys present in the JSON replace these empty strings.
   */
  init {
    id = ""
    defaultName = ""
  }
}
