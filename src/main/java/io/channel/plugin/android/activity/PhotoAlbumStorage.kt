/*
 * Passes image files to the album screen through one shared slot: each save keeps only image files
 * with a url and returns a new id, and getFiles and clear act only for the latest id.
 */
package io.channel.plugin.android.activity

import com.dordavel.channel.plugin.android.model.rest.File

object PhotoAlbumStorage {

    private val files = ArrayList<File>()
    private var idCounter = 0

    @JvmStatic
    fun save(newFiles: List<File>): Int {
        idCounter += 1
        files.clear()
        files.addAll(newFiles.filter { it.isImage && it.url != null })
        return idCounter
    }

    fun getFiles(id: Int): List<File>? =
        if (idCounter == id) files
        else null

    fun clear(id: Int) {
        if (idCounter == id) {
            files.clear()
        }
    }
}
