/*
 * A display name and an avatar URL, both nullable; AvatarLayout.set takes one.
 */
package io.channel.plugin.android.model.entity

interface ProfileEntity {
    val name: String?
    val avatarUrl: String?
}
