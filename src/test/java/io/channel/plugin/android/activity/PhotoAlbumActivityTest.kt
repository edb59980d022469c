/*
 * Drives PhotoAlbumActivity with three image files. PhotoAlbumStorage.save returns an id, and that
 * id goes into the launch intent together with the tapped attachment id. One test pages the
 * ViewPager and checks the page counter, the copied link and the toast. The other tests press
 * download, build the DownloadActivity the album tried to start, and check its result against what
 * TestServer holds: bytes stored under key1 are written to the Downloads collection, while the
 * absent key3 ends in a failed result. ResUtils and ServiceFactory are initialized in setUp,
 * before any activity is built.
 */
package io.channel.plugin.android.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.network.ServiceFactory
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoAlbumActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Files f1 to f3 carry keys key1 to key3, all in chat1; the id picks the opening page and the
     * key ends up in the copied or downloaded link.
     */
    private val files = (1..3).map {
        Gson().fromJson("""{"id":"f$it","name":"photo$it.png","type":"image","key":"key$it","chatId":"chat1"}""", File::class.java)
    }

    @Before
    fun setUp() {
        ResUtils.initialize(app)
        ServiceFactory.initialize(app)
    }

    /**
     * The activity gets only two extras: the storage id returned by save and the id of the file to
     * show first.
     */
    private fun openAlbum(attachmentId: String): PhotoAlbumActivity {
        val intent = Intent(app, PhotoAlbumActivity::class.java)
            .putExtra(Const.EXTRA_STORAGE_ID, PhotoAlbumStorage.save(files))
            .putExtra(Const.EXTRA_ATTACHMENT_ID, attachmentId)
        return Robolectric.buildActivity(PhotoAlbumActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensOnTheTappedImageAndCopiesTheLinkOfTheShownOne() {
        val activity = openAlbum("f2")
        val counter = activity.findViewById<TextView>(R.id.ch_textPhotoAlbumPageInfo)!!
        // The counter reads position over total, so f2, the second of three, gives 2/3; the wait
        // allows for the counter being filled after setup returns.
        TestServer.waitUntil { counter.text.toString() == "2/3" }

        // Item 2 is the third page, f3, so the copied link must use key3 and not the key of the
        // page the album opened on.
        activity.findViewById<ViewPager>(R.id.ch_viewPagerPhotoAlbum)!!.setCurrentItem(2, false)
        assertEquals("3/3", counter.text.toString())
        activity.findViewById<View>(R.id.ch_buttonPhotoAlbumCopyLink)!!.performClick()

        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The expected link holds chat1 and key3, so it follows the page shown at the time of the
        // click.
        assertEquals("http://localhost:8989/front/v5/user-chats/chat1/messages/file?key=key3", clip.getItemAt(0).text.toString())
        assertEquals("Link copied to the clipboard.", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Robolectric records the started intent instead of launching it, so DownloadActivity is built
     * from that same intent with the album's extras.
     */
    private fun downloadFromAlbum(attachmentId: String): DownloadActivity {
        val album = openAlbum(attachmentId)
        album.findViewById<View>(R.id.ch_buttonPhotoAlbumDownload)!!.performClick()
        val intent = shadowOf(album).nextStartedActivity
        assertEquals(DownloadActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get()
    }

    @Test
    fun downloadOfAServedFileSavesItUnderTheDownloadPath() {
        // Byte values count up and wrap every 256 (index 128 becomes -128), so any reordering or
        // truncation fails the array comparison.
        val bytes = ByteArray(20_000) { it.toByte() }
        TestServer.server.state().putFile("key1", bytes)
        // The bytes are taken at the new Downloads entry: Robolectric's media provider would write a
        // file but fails closing its descriptor on JDK 17 (java.io is not opened to it).
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        val activity = downloadFromAlbum("f1")
        // Each poll also advances the main looper by 200 ms so that posted completion work runs;
        // without it isFinishing would not be reached.
        TestServer.waitUntil { activity.isFinishing.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) } }

        assertEquals(Const.DOWNLOAD_COMPLETE, shadowOf(activity).resultCode)
        // single() fails if the download inserted no Downloads row or more than one.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        // The relative path puts the file under the Download directory, in the subfolder named by
        // Const.EXTERNAL_DOWNLOAD_PATH.
        assertEquals("Download/${Const.EXTERNAL_DOWNLOAD_PATH}", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertArrayEquals(bytes, saved.toByteArray())
    }

    @Test
    fun downloadOfAMissingFileFails() {
        TestServer.server // it has no file under key3
        // f3 maps to key3, and no bytes were ever put on the server under that key.
        val activity = downloadFromAlbum("f3")
        TestServer.waitUntil { activity.isFinishing }

        assertEquals(Const.DOWNLOAD_FAILED, shadowOf(activity).resultCode)
        // The done image must not be visible after a failure; the check accepts both INVISIBLE and
        // GONE.
        assertTrue(activity.findViewById<View>(R.id.ch_imageDownloadDone)!!.visibility != View.VISIBLE)
    }
}
