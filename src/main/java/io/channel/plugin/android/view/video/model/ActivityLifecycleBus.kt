/*
 * An event value saying whether an activity resumed, identified by its hash code.
 */
package io.channel.plugin.android.view.video.model

internal data class ActivityLifecycleBus(val resume: Boolean, val activityHashCode: Int)
