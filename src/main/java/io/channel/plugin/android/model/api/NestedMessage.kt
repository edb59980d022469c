/*
 * Carries the rich parts of a nested message as parsed from JSON and derives one line of preview
 * text from whichever part is present.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.Form

data class NestedMessage(
  @SerializedName("files")
  val files: List<File>? = null,
  @SerializedName("blocks")
  val blocks: List<Block>? = null,
  @SerializedName("webPage")
  val webPage: WebPage? = null,
  @SerializedName("buttons")
  val buttons: List<Button>? = null,
  @SerializedName("form")
  val form: Form? = null,
) {
  /**
   * Not set through the constructor; when non-null it overrides every other preview source.
   */
  var plainText: String? = null

  // First available content wins, falling back to the default welcome text
  val previewText: String get() {
    // With no plainText and buttons titled A and B this gives "[A], [B]"; an empty button list
    // gives "" and also ends the chain.
    return plainText
      ?: buttons?.joinToString(", ") { "[${it.title}]" }
      ?: files?.getOrNull(0)?.name
      ?: webPage?.title
      ?: webPage?.url
      ?: form?.inputs?.getOrNull(0)?.label?.let { "[$it]" }
      ?: ResUtils.getString("ch.scripts.welcome_veil.default")
  }
}
