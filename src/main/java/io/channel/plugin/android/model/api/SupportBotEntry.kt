/*
 * Wraps a support bot, its current step and its bot as parsed from JSON, and reads id, revisionId
 * and preview text through to those nested objects.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Step
import com.dordavel.channel.plugin.android.model.rest.SupportBot

import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.Entity

data class SupportBotEntry(
  @SerializedName("supportBot")
  val supportBot: SupportBot?,
  @SerializedName("step")
  val step: Step?,
  @SerializedName("bot")
  val bot: Bot?
) : Entity {
  /**
   * Empty when supportBot is null, so the Entity id is never null.
   */
  override val id: String
    get() = supportBot?.id ?: ""
  val revisionId: String?
    get() = supportBot?.revisionId
  val previewText: String?
    get() = step?.previewText
}
