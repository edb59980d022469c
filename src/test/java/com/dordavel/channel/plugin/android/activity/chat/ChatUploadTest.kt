/*
 * Exercises file attachments in ChatActivity against the stub server: picking images through the
 * photo picker, retrying and cancelling failed uploads, and opening a sent image in the photo
 * album. Before each test, boot starts the server, initializes and boots the SDK and waits for the
 * socket; openChat then creates a chat and opens its screen. Every activity controller built is
 * added to screens so that tearDown can destroy it. tearDown also turns upload failures off on the
 * server before shutdown, so the setting does not carry into the next test. Extension properties
 * read the chat id, list and adapter items off a ChatActivity, and sentFiles collects the names of
 * files attached to messages shown in the list.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.TestServer
import com.dordavel.channel.plugin.android.TestServer.waitUntil
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.ChatPlaceholderItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.activity.photo_picker.ImagesProvider
import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.stub.server.StubServer
import com.dordavel.okhttp3.MediaType
import com.dordavel.okhttp3.MultipartBody
import com.dordavel.okhttp3.RequestBody
import io.channel.plugin.android.activity.PhotoAlbumActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayInputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1200dp")
class ChatUploadTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the server's current state.
     */
    private val state get() = TestServer.server.state()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun boot() {
        TestServer.server
        ChannelIO.initialize(app)
        ChannelIO.boot(BootConfig.create(StubServer.PLUGIN_KEY), null)
        waitUntil { SocketStore.get().socketState.get() == SocketStatus.READY }
    }

    @After
    fun tearDown() {
        screens.forEach { it.destroy() }
        state.failUploads(false)
        ChannelIO.shutdown()
    }

    private val ChatActivity.chatId get() = intent.getStringExtra(Const.EXTRA_CHAT_ID)!!
    private val ChatActivity.list get() = findViewById<RecyclerView>(R.id.ch_recyclerViewChat)!!
    /**
     * mapNotNull drops positions for which getItem returns null.
     */
    private val ChatActivity.items get() = (list.adapter as ChatAdapter).let { a -> (0 until a.itemCount).mapNotNull { a.getItem(it) } }
    /**
     * Only ChatMessageItem entries count, so SendFileItem rows still uploading are left out, and
     * files without a name are skipped.
     */
    private fun ChatActivity.sentFiles() = items.filterIsInstance<ChatMessageItem>().flatMap { it.message.files.orEmpty() }.mapNotNull { it.name }

    private fun openChat(): ChatActivity {
        val chatId = Api.getApi().createUserChat(null).toBlocking().first().userChat.id
        val intent = Intent(app, ChatActivity::class.java).putExtra(Const.EXTRA_CHAT_ID, chatId)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().also { screens.add(it) }.get()
        waitUntil { chat.items.any { it is ChatPlaceholderItem } }
        return chat
    }

    /** The attach button asks the photo picker for a result. */
    private fun ChatActivity.attach(): Intent {
        findViewById<View>(R.id.ch_buttonChatInteractionAttach)!!.performClick()
        // The click must start the picker for a result; the returned intent builds the picker
        // screen and is later used as the request when its result is delivered.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(PhotoPickerActivity::class.java.name, request.intent.component!!.className)
        return request.intent
    }

    /**
     * Advances the main looper's clock by 20 ms and also sleeps 20 ms of real time, so work on
     * other threads can progress between frames.
     */
    private fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    @Test
    fun imagesPickedFromTheAttachButtonAreUploadedAndShownAsAMessage() {
        // The picker's rows (ImagesProvider) with the bytes of their sizes.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, ImagesProvider())
        // Image 1 is 100 bytes of value 1 and image 2 is 200 bytes of value 2, so each upload can
        // be matched to its file.
        val bytes = (1..2).map { id -> ByteArray(100 * id) { id.toByte() } }
        (1..2).forEach { id ->
            shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/$id")) {
                ByteArrayInputStream(bytes[id - 1])
            }
        }
        // Granted so the picker may read the image rows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val chat = openChat()
        ShadowChoreographer.setPaused(true) // the picker's live blur asks for a frame on each one

        val request = chat.attach()
        val pickerScreen = Robolectric.buildActivity(PhotoPickerActivity::class.java, request).setup().also { screens.add(it) }
        val picker = pickerScreen.get()
        val grid = picker.findViewById<RecyclerView>(R.id.ch_recyclerViewPhotoPicker)!!
        // Gives the grid up to 500 frames, about 10 seconds of sleep, to lay out both image cells
        // before they are clicked.
        repeat(500) { if (grid.childCount < 2) frame() }
        (0..1).forEach { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ch_layoutPhotoPicker)!!.performClick() }
        frame()
        // The navigation button at child index 1 finishes the picker with the selection.
        picker.findViewById<ViewGroup>(R.id.ch_layoutGlobalNavigationButtons)!!.getChildAt(1).performClick()
        // Robolectric does not pass the result back itself, so the picker's result code and intent
        // are handed to the chat by hand.
        shadowOf(chat).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Right after the result, both files sit in the list as SendFileItem rows, before any
        // upload completes.
        assertEquals(listOf("image1.jpg", "image2.jpg"), chat.items.filterIsInstance<SendFileItem>().map { it.name }.sorted())
        // Removed from screens first so that tearDown does not destroy it a second time.
        screens.remove(pickerScreen)
        pickerScreen.destroy() // it has finished; the chat's frames run again
        ShadowChoreographer.setPaused(false)
        frame()
        // Both uploads are done once two files appear in messages and no SendFileItem is left.
        waitUntil { chat.sentFiles().size == 2 && chat.items.none { it is SendFileItem } }
        assertEquals(listOf("image1.jpg", "image2.jpg"), chat.sentFiles().sorted())
        // The server must have received exactly the bytes registered for each URI.
        assertArrayEquals(bytes[0], state.file("image1.jpg"))
        assertArrayEquals(bytes[1], state.file("image2.jpg"))
    }

    /**
     * Finds the on-screen row whose adapter position maps to a SendFileItem with the given name
     * and returns its child view by id, or null while that row is not laid out.
     */
    private fun ChatActivity.button(name: String, id: Int) = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { (items.getOrNull(list.getChildAdapterPosition(it)) as? SendFileItem)?.name == name }?.findViewById<View>(id)

    @Test
    fun aFailedUploadOffersRetryWhichSendsItAgainAndCancelWhichDropsIt() {
        // Two 300-byte files are written to the cache directory and passed to the chat as picked
        // photos.
        val files = listOf("receipt.png", "draft.png").map { java.io.File(app.cacheDir, it).apply { writeBytes(ByteArray(300) { 7 }) } }
        val chat = openChat()
        state.failUploads(true)
        // Delivers Const.RESULT_PHOTO directly, as if the picker had returned these items, without
        // opening the picker screen.
        shadowOf(chat).receiveResult(chat.attach(), Const.RESULT_PHOTO, Intent().putParcelableArrayListExtra(Const.PHOTO_INTENT_KEY,
            ArrayList(files.map { PhotoItem(0, it.name, Uri.fromFile(it), it.length(), 0) })))

        // With uploads failing, both files end up as failed-file items.
        waitUntil { chat.items.count { it.type == MessageType.FAILED_FILE } == 2 }
        waitUntil { chat.button("receipt.png", R.id.ch_buttonFileUploadRetry)?.visibility == View.VISIBLE }
        // Failures are turned off before the retry, so only the retried upload goes through.
        state.failUploads(false)
        chat.button("receipt.png", R.id.ch_buttonFileUploadRetry)!!.performClick()
        // Only receipt.png becomes a message; draft.png stays failed.
        waitUntil { chat.sentFiles() == listOf("receipt.png") }
        assertArrayEquals(files[0].readBytes(), state.file("receipt.png"))

        chat.button("draft.png", R.id.ch_buttonFileUploadCancel)!!.performClick()
        waitUntil { chat.items.none { it is SendFileItem } }
        // Cancelling removes the last pending row, and the server never receives draft.png.
        assertEquals(null, state.file("draft.png"))
    }

    @Test
    fun tappingAnImageOfAMessageOpensItInThePhotoAlbum() {
        val chat = openChat()
        val image = RequestBody.create(MediaType.parse("image/png"), ByteArray(64))
        // The upload goes straight through the API rather than the UI, and the message reaches the
        // open chat from the server.
        Api.getApi().uploadFile(chat.chatId, MultipartBody.Part.createFormData("file", "sunset.png", image), null).toBlocking().first()
        // More than one child means a row besides the first is laid out, so the attachment grid
        // can be found.
        waitUntil { chat.sentFiles() == listOf("sunset.png") && chat.list.childCount > 1 }

        val attachments = chat.findViewById<ViewGroup>(R.id.ch_layoutAttachmentsGroupGrid)!!
        (attachments.getChildAt(0) as ImageView).performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(PhotoAlbumActivity::class.java.name, intent.component!!.className)
        val album = Robolectric.buildActivity(PhotoAlbumActivity::class.java, intent).setup().also { screens.add(it) }.get()
        val counter = album.findViewById<TextView>(R.id.ch_textPhotoAlbumPageInfo)!!
        // A single image shows as page 1 of 1.
        waitUntil { counter.text.toString() == "1/1" }
    }
}
