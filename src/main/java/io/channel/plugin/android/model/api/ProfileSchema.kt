/*
 * A profile field schema whose display name is localized for the user.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.store.UserStore

import io.channel.com.google.gson.annotations.SerializedName

data class ProfileSchema(
  @SerializedName("nameI18nMap")
  val nameI18nMap: Map<String, String>?,
  @SerializedName("name")
  val defaultName: String,
  @SerializedName("key")
  val key: String?
) {
  val name: String
    get() {
      // A null map, a missing user or a missing translation all fall back to defaultName.
      return nameI18nMap?.let {
        it[UserStore.get().user.get()?.language]
      } ?: defaultName
    }
}
