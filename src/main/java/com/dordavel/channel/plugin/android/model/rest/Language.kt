/*
 * A language with a code, name and localized name, all nullable.
 */
package com.dordavel.channel.plugin.android.model.rest

data class Language(
    val code: String?,
    val name: String?,
    val localizedName: String?,
)
