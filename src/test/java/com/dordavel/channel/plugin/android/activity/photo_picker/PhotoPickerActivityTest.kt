/*
 * Runs the photo picker screen under Robolectric against a fake media store of 21 images. It
 * checks the selection limit and the list returned by done, the camera path, and the
 * denied-storage path. setUp registers ImagesProvider under the media authority and pauses the
 * choreographer, so screens only advance when frame() moves the main looper's clock. Each test
 * adds its activity controller to screens, and the After hook destroys them all.
 */
package com.dordavel.channel.plugin.android.activity.photo_picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.rxpermission.RxPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The device's images: image1 (newest) .. image21. */
class ImagesProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query ignores the uri, selection and sort order and returns rows 1..21 in ascending
     * order. Each row holds the id, file name and size (100 bytes times the index), so row 3 is
     * image3.jpg of 300 bytes. Values go in by position, so they fit only a three-column
     * projection in that order; MatrixCursor rejects a row whose length differs from the column
     * count.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        MatrixCursor(projection).apply { (1..21).forEach { addRow(arrayOf<Any>(it.toLong(), "image$it.jpg", 100L * it)) } }
    /**
     * The provider is read-only: type lookups answer null, and writes change nothing and report
     * zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1200dp")
class PhotoPickerActivityTest {

    /**
     * Holds the controller of each activity a test builds, so none outlives its test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun destroyScreens() = screens.forEach { it.destroy() }
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ResUtils.initialize(app)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, ImagesProvider())
        // The navigation's live blur asks for a new frame on each one: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Idles the paused main looper for 20 ms of clock time, running due messages and frame
     * callbacks. The real 20 ms sleep also gives work on other threads wall-clock time before the
     * next pass.
     */
    private fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    @Test
    fun selectionStopsAtTheLimitAndDoneReturnsItInOrder() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(PhotoPickerActivity::class.java).setup().also { screens.add(it) }.get()
        val grid = activity.findViewById<RecyclerView>(R.id.ch_recyclerViewPhotoPicker)!!
        // Polls for at most ten seconds of wall time until all 21 cells are attached to the grid,
        // which findViewHolderForAdapterPosition needs to find each position below. On timeout the
        // loop just ends and the first missing holder fails the !!.
        val end = System.currentTimeMillis() + 10_000
        while (grid.childCount < 21 && System.currentTimeMillis() < end) frame()
        // Runs a frame first so the previous click's updates land, then clicks the
        // ch_layoutPhotoPicker view inside the cell at that adapter position.
        val click = { position: Int ->
            frame()
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ch_layoutPhotoPicker)!!.performClick()
        }

        (0..20).forEach { click(it) }
        // Clicking positions 0..20 selects the first twenty; the twenty-first click, at position
        // 20, is refused and raises the limit toast.
        assertEquals("You can select up to 20 photos.", ShadowToast.getTextOfLatestToast())
        click(0) // unselects the newest
        // With position 0 free again, position 20 (image21) now fits, which leaves twenty
        // selected: image2 through image21.
        click(20)
        // The done button is the second child of the navigation row; the first child starts the
        // camera in the next test.
        val done = activity.findViewById<ViewGroup>(R.id.ch_layoutGlobalNavigationButtons)!!.getChildAt(1)
        // A frame lets the selection change reach the done button before its enabled state is
        // read.
        frame()
        assertTrue(done.isEnabled)
        done.performClick()

        assertEquals(Const.RESULT_PHOTO, shadowOf(activity).resultCode)
        val items = shadowOf(activity).resultIntent.getParcelableArrayListExtra<PhotoItem>(Const.PHOTO_INTENT_KEY)!!
        assertEquals((2..21).map { "image$it.jpg" }, items.map { it.name })
        // The provider gave image2 the id 2, and the returned uri is the media content uri ending
        // in that id.
        assertEquals(Uri.parse("content://media/external/images/media/2"), items[0].uri)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCameraPhotoComesBackAsTheOnlySelection() {
        // Both storage and camera are granted, so pressing the camera button needs no permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // A fake camera activity is registered for ACTION_IMAGE_CAPTURE so the capture intent
        // resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
        val activity = Robolectric.buildActivity(PhotoPickerActivity::class.java).setup().also { screens.add(it) }.get()
        frame()
        activity.findViewById<ViewGroup>(R.id.ch_layoutGlobalNavigationButtons)!!.getChildAt(0).performClick()

        // Robolectric records the started capture intent instead of running it, so the test plays
        // the camera's part.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Const.REQUEST_TAKE_PHOTO, camera.requestCode)
        // The test fills the picker's temp photo file with 500 bytes, as a camera would, before
        // delivering the result.
        val photo = Executor.getTempPhotoFile()!!.apply { writeBytes(ByteArray(500)) }
        // The result comes back as RESULT_OK with null data, so the picker must find the photo
        // through its temp file rather than the result intent.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        assertEquals(Const.RESULT_PHOTO, shadowOf(activity).resultCode)
        val items = shadowOf(activity).resultIntent.getParcelableArrayListExtra<PhotoItem>(Const.PHOTO_INTENT_KEY)!!
        // The returned list holds just the temp file's uri, and its size is that file's 500-byte
        // length.
        assertEquals(listOf(Uri.fromFile(photo)), items.map { it.uri })
        assertEquals(500L, items.single().size)
    }

    @Test
    fun deniedStoragePermissionShowsTheToastAndNoGrid() {
        // With no permission granted, the RxPermissions fragment waits on its request. The next
        // statement answers it as denied with an arbitrary request code.
        val activity = Robolectric.buildActivity(PhotoPickerActivity::class.java).setup().also { screens.add(it) }.get()
        (activity.fragmentManager.findFragmentByTag("RxPermissions") as RxPermissions.RxPermissionsFragment)
            .onRequestPermissionsResult(42, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        // On denial the empty layout is shown and the grid is not.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ch_layoutPhotoPickerEmpty)!!.visibility)
        assertFalse(activity.findViewById<View>(R.id.ch_recyclerViewPhotoPicker)!!.isShown)
    }
}
