package com.dordavel.channel.plugin.android.model.rest

import io.channel.com.google.gson.annotations.SerializedName

/**
 * A rich-text block of a message: "text", "code" or "bullets" (whose blocks are its items).
 * formattedSpanMessage and hasOnlyEmoji are filled when the block is parsed.
 */
class Block {
    @SerializedName("type")
    val type: String? = null

    @SerializedName("value")
    val value: String? = null

    @SerializedName("blocks")
    val blocks: List<Block>? = null

    /**
     * Transient fields are skipped by Gson, so these are never read from or written to JSON.
     */
    @Transient
    var formattedSpanMessage: CharSequence? = null

    /**
     * The JvmName makes the Java getter hasOnlyEmoji() instead of getHasOnlyEmoji().
     */
    @Transient
    @get:JvmName("hasOnlyEmoji")
    var hasOnlyEmoji: Boolean = false
}
