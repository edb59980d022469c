package io.channel.plugin.android.view.video

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.manager.ChatVideoManager
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.store.GlobalStore
import com.dordavel.com.google.android.exoplayer2.Player
import com.dordavel.com.google.android.exoplayer2.ui.PlayerView
import com.dordavel.rx.functions.Action1
import io.channel.com.google.gson.Gson
import io.channel.libs.youtube.player.PlayerConstants.PlayerState
import io.channel.libs.youtube.player.YouTubePlayer
import io.channel.libs.youtube.player.listeners.YouTubePlayerCallback
import io.channel.libs.youtube.player.views.ChYouTubePlayerView
import io.channel.libs.youtube.player.views.WebViewYouTubePlayer
import io.channel.plugin.android.view.video.model.ActivityLifecycleBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class PopupMediaViewTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.ChTheme) }

    private fun <T> parse(json: String, type: Class<T>): T = Gson().fromJson(json, type)

    private fun popup(media: Previewable) = PopupMediaView(activity).apply {
        reset()
        bind("m1", media, true, false, true) {}
    }

    // ChatVideoManager hands its signals over on the io thread and back on the main one.
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun popupPlaysVideoMutedAndYouTubeAndFollowsTheHostActivity() {
        controller.setup()
        GlobalStore.get().jwt.set("jwt")
        val video = parse("""{"id":"f1","type":"video","bucket":"localhost","key":"v.mp4"}""", File::class.java)
        val page = parse("""{"id":"w1","url":"https://youtu.be/abcdefghijk","publisher":"YouTube"}""", WebPage::class.java)
        val exoView = popup(video)
        val youTubeView = popup(page)
        val exo = exoView.requireViewById<PlayerView>(R.id.ch_videoExoPlayer).player!!
        var youTube: YouTubePlayer? = null
        youTubeView.requireViewById<ChYouTubePlayerView>(R.id.ch_videoYoutubeVideo).getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTube = youTubePlayer
            }
        })
        waitUntil { youTube != null }
        val state = { (youTube as WebViewYouTubePlayer).state }

        assertTrue(exo.playWhenReady)
        assertEquals(0f, exo.volume)
        assertEquals(Player.REPEAT_MODE_ONE, exo.repeatMode)
        assertEquals(PlayerState.PLAYING, state())
        assertTrue((youTube as WebViewYouTubePlayer).isMuted)

        // The volume toggle binds the same message again with the sound on.
        exoView.bind("m1", video, true, true, true) {}
        assertSame(exo, exoView.requireViewById<PlayerView>(R.id.ch_videoExoPlayer).player)
        assertEquals(1f, exo.volume)

        // ExoPlayer decodes nothing here, so it never reports READY: report its start as it would.
        ChatVideoManager.get().onVideoStarted(activity, "m1:f1")
        Thread.sleep(200) // the views subscribe to the pause signal on the io thread
        // What ActivityInterceptor does on the host's pause and resume.
        controller.pause()
        ChatVideoManager.get().onActivityPaused(activity)
        waitUntil { !exo.playWhenReady && state() == PlayerState.PAUSED }
        assertFalse(exo.playWhenReady)
        assertEquals(PlayerState.PAUSED, state())

        controller.resume()
        RxBus.post(ActivityLifecycleBus(true, activity.hashCode()))
        waitUntil { exo.playWhenReady }
        assertTrue(exo.playWhenReady)
        assertEquals(PlayerState.PLAYING, state())
    }

    @Test
    fun popupPicksImageExoPlayerOrYouTubeByMedia() {
        controller.setup()
        val shown = { view: PopupMediaView ->
            listOf(R.id.ch_imagePopupMedia, R.id.ch_exoPlayerPopupMedia, R.id.ch_youTubePopupMedia)
                .map { view.requireViewById<View>(it).visibility == View.VISIBLE }
        }
        val image = parse("""{"id":"f2","type":"image","bucket":"localhost","key":"i.png","width":8,"height":4}""", File::class.java)
        val video = parse("""{"id":"f1","type":"video","bucket":"localhost","key":"v.mp4"}""", File::class.java)
        val youTube = parse("""{"id":"w1","url":"https://youtu.be/abcdefghijk","publisher":"YouTube","previewUrl":"https://localhost/p.png"}""", WebPage::class.java)
        val otherPage = parse("""{"id":"w2","url":"https://youtu.be/abcdefghijk","publisher":"Vimeo","previewUrl":"https://localhost/p.png"}""", WebPage::class.java)

        assertEquals(listOf(true, false, false), shown(popup(image)))
        assertEquals(listOf(false, true, false), shown(popup(video)))
        assertEquals(listOf(false, false, true), shown(popup(youTube)))
        assertEquals(listOf(true, false, false), shown(popup(otherPage)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBitmapLoadGetsItsThumbnailAsABitmap() {
        controller.setup()
        val thumbnail = java.io.File(activity.cacheDir, "thumbnail.png")
        thumbnail.outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val loaded = mutableListOf<Any>()
        // the full image is missing, so only the thumbnail arrives
        GlideManager.withBitmap(activity)
            .load(java.io.File(activity.cacheDir, "missing.png").path)
            .thumbnail(activity, thumbnail.path)
            .into(Action1<Bitmap> { loaded.add(it) })
        waitUntil { loaded.isNotEmpty() }
        assertEquals(listOf(4), loaded.map { (it as Bitmap).width })
    }
}
