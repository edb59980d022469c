/*
 * Anything identified by a String id.
 */
package io.channel.plugin.android.model.entity

interface Entity {
    val id: String
}
