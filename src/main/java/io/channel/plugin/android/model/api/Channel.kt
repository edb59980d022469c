/*
 * Gson-mapped channel profile whose raw JSON fields, mostly private, are read through derived
 * getters that turn them into display values. The working-hours text, the post-close reply-block
 * duration and the brand colors are computed on each read, and parse failures become null or black
 * instead of being thrown. The color getter feeds safeColor, and the bright flag picks the text
 * color resource. Nullable flags are also exposed as non-null Booleans for Java callers.
 */
package io.channel.plugin.android.model.api

import android.graphics.Color

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.TimeRange
import com.dordavel.channel.plugin.android.util.DurationUtils
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.com.google.gson.annotations.JsonAdapter
import io.channel.com.google.gson.annotations.SerializedName
import io.channel.plugin.android.deserializer.NameDescI18nMapDeserializer
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.NameDescI18nEntity
import io.channel.plugin.android.model.entity.ProfileEntity

class Channel : Entity, ProfileEntity, NameDescI18nEntity {
    @SerializedName(value = "id")
    override val id = ""

    @SerializedName("name")
    override val defaultName = ""

    @SerializedName("description")
    override var defaultDescription: String? = null
        private set

    @JsonAdapter(NameDescI18nMapDeserializer::class)
    @SerializedName("nameDescI18nMap")
    override val nameDescI18nMap: Map<String, NameDesc>? = null

    @SerializedName(value = "avatarUrl")
    override val avatarUrl: String? = null

    @SerializedName(value = "timeZone")
    private var timeZone: String? = null

    @SerializedName(value = "operationTimeScheduling")
    private var operationTimeScheduling: Boolean? = null

    @SerializedName(value = "operationTimeRanges")
    private var operationTimeRanges: List<TimeRange>? = null

    @SerializedName(value = "homepageUrl")
    val homepageUrl: String? = null

    @SerializedName(value = "phoneNumber")
    val phoneNumber: String? = null

    @SerializedName(value = "expectedResponseDelay")
    val expectedResponseDelay: String? = null

    @SerializedName(value = "inOperation")
    val inOperation: Boolean? = null

    @SerializedName(value = "awayOption")
    val awayOption: String? = null

    @SerializedName(value = "whiteLabelFeature")
    private var whiteLabelFeature: Boolean? = null

    @SerializedName(value = "blockReplyingAfterClosed")
    private var blockReplyingAfterClosed: Boolean? = null

    @SerializedName(value = "blockReplyingAfterClosedTime")
    private var blockReplyingAfterClosedTime: String? = null

    @SerializedName(value = "nextOperatingAt")
    val nextOperatingAt: Long? = null

    /**
     * If the JSON lacks this key, this lateinit field stays unset and reading it throws; the color
     * getter below catches that and returns black.
     */
    @SerializedName(value = "color")
    private lateinit var colorHexCode: String

    @SerializedName(value = "gradientColor")
    private lateinit var gradientColorHexCode: String

    /**
     * Defaults to true, so a missing key gives the dark text color in textColor.
     */
    @SerializedName(value = "bright")
    val bright = true

    @SerializedName(value = "welcomeMessage")
    val welcomeMessage: NestedMessage? = null

    @SerializedName(value = "welcomeMessageI18nMap")
    val welcomeMessageI18nMap: Map<String, NestedMessage>? = null

    @SerializedName(value = "hideAppMessenger")
    val hideAppMessenger: Boolean? = null

    /**
     * Kotlin needs an explicit pick when more than one supertype supplies name, and this takes
     * NameDescI18nEntity's version.
     */
    override val name
        get() = super<NameDescI18nEntity>.name

    /**
     * Null when no ranges arrived or scheduling is not exactly true. Otherwise there is one
     * getMessage line per range, then a blank line and the zone. For example, two ranges give
     * "A\nB\n\nTimezone: X", and a missing zone prints "Timezone: null".
     */
    val workingTimeText: String?
        get() = operationTimeRanges?.let { ranges ->
            val texts = if (operationTimeScheduling == true) { // 스케줄링 켜져있을 때만
                ranges.map { it.getMessage() }
            } else {
                null
            }

            texts?.joinToString("\n")?.let {
                "$it\n\nTimezone: $timeZone"
            }
        }

    val blockReplyingAfterClosedTimeDuration: Long?
        get() {
            return try {
                // The time string is handed to the parser only when blocking is on, and any parse
                // exception yields null.
                DurationUtils.parse(if (blockReplyingAfterClosed == true) blockReplyingAfterClosedTime else null)
            } catch (ex: Exception) {
                null
            }
        }

    val color: Int
        get() =
            try {
                // Catches both a malformed hex string and the uninitialized lateinit field,
                // falling back to Color.BLACK.
                Color.parseColor(colorHexCode)
            } catch (ex: Exception) {
                Color.BLACK
            }

    /**
     * Only an exact Color.WHITE is replaced by the grey resource, so black from a failed parse
     * passes through unchanged.
     */
    val safeColor: Int
        get() =
            color.takeIf { it != Color.WHITE } ?: ResUtils.getColor(R.color.ch_bg_grey_lighter)

    val gradientColor: Int
        get() =
            try {
                Color.parseColor(gradientColorHexCode)
            } catch (ex: Exception) {
                Color.BLACK
            }

    val textColor: Int
        get() =
            ResUtils.getColor(if (bright) R.color.ch_txt_black_darkest else R.color.ch_txt_white_normal)

    ///////////////////////////////////////////////////////////////////////////
    // Java support
    ///////////////////////////////////////////////////////////////////////////

    @Deprecated("Java support", replaceWith = ReplaceWith("inOperation"))
    val isInOperation: Boolean
        get() = inOperation == true

    /**
     * Like isInOperation above, a null or missing flag reads as false for Java callers.
     */
    @Deprecated(
        message = "Java support",
        replaceWith = ReplaceWith("whiteLabelFeature")
    )
    val isWhiteLabelFeature: Boolean
        get() = whiteLabelFeature == true

    @Deprecated(
        message = "Java support",
        replaceWith = ReplaceWith("hideAppMessenger")
    )
    val isHideAppMessenger: Boolean
        get() = hideAppMessenger == true

}
