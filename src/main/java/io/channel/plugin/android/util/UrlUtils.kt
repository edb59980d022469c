/*
 * Pulls the eleven-character video id out of a YouTube URL, or returns null when the URL doesn't
 * match.
 */
package io.channel.plugin.android.util

import java.util.regex.Pattern

object UrlUtils {
    @JvmStatic
    fun getYouTubeVideoId(url: String?): String? {
        url ?: return null
        val pattern: Pattern = Pattern.compile(
            "^https?://(?:www\\.)?(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:embed/|e/|v/|watch/|watch\\?v=|watch\\?.+&v=|shorts/))((?:\\w|-){11})",
            Pattern.CASE_INSENSITIVE
        )
        // The ^ anchor makes find() match only at the start of the URL, and group 1 is exactly
        // eleven word characters or hyphens.
        val matcher = pattern.matcher(url).takeIf { it.find() && it.groupCount() >= 1 }
        return matcher?.group(1)
    }
}
