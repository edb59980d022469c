/*
 * An identified profile that also carries a person type and a person id.
 */
package io.channel.plugin.android.model.entity

interface Person : Entity, ProfileEntity {
    val personType: String
    val personId: String
}
