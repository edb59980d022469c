/*
 * Shows a swipeable full-screen album of images handed over through PhotoAlbumStorage, chosen by a
 * storage id and a starting attachment id from the intent extras. onCreate returns false without
 * building anything when either extra is absent or the stored list is missing or empty. Otherwise
 * it opens the pager at the matching page and wires the close, copy-link and download buttons, and
 * copy and download act on whatever page is current. Taps on or outside a photo fade the overlay
 * layout in or out, and menuVisible tracks its state across the animation listener.
 */
package io.channel.plugin.android.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityPhotoAlbumBinding
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.entity.FileMeta
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.UIUtils
import com.dordavel.channel.plugin.android.view.external.photoview.PhotoViewAttacher
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse

class PhotoAlbumActivity: BaseActivity<ChPluginActivityPhotoAlbumBinding>(), PhotoViewAttacher.OnPhotoTapListener {

    companion object {
        private const val ANIMATION_DURATION = 200L
    }

    /**
     * True while the overlay is shown; it flips only when a fade animation starts, not when the
     * tap arrives.
     */
    private var menuVisible = true
    private lateinit var photoAlbumPagerAdapter: PhotoAlbumPagerAdapter

    /**
     * A storage id from an earlier PhotoAlbumStorage.save makes getFiles return null, so this also
     * returns false.
     */
    override fun onCreate(): Boolean {
        // storage id is invalid.
        val storageId = getInt("storageId") ?: return false
        // attachmentId is not exist.
        val attachmentId = getString("attachementId") ?: return false
        // data is not exist.
        val fileMetas = PhotoAlbumStorage.getFiles(storageId)?.takeIf { it.isNotEmpty() } ?: return false
        val initIndex = findInitIndex(fileMetas, attachmentId)

        setupViewPager(initIndex, fileMetas)
        setupClickListeners()

        return true
    }

    /**
     * Clearing the adapter first lets the pager drop its page views, which hold this activity as
     * their tap listener.
     */
    override fun onDestroy() {
        binding.chViewPagerPhotoAlbum.adapter = null
        super.onDestroy()
    }

    /**
     * Falls back to the first page when no file has the requested id; with ids [a, b, c], b gives
     * 1, while d gives -1, which takeIf discards, so 0.
     */
    private fun findInitIndex(
        fileMetas: List<FileMeta>,
        attachmentId: String
    ) = orElse(
            fileMetas.indexOfFirst { it.id == attachmentId }.takeIf { it >= 0 },
            0
    )

    private fun setupViewPager(initIndex: Int, fileMetas: List<File>) {
        val chViewPagerPhotoAlbum = binding.chViewPagerPhotoAlbum
        photoAlbumPagerAdapter = PhotoAlbumPagerAdapter(this, fileMetas, this)
        chViewPagerPhotoAlbum.adapter = photoAlbumPagerAdapter
        chViewPagerPhotoAlbum.currentItem = initIndex
        chViewPagerPhotoAlbum.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Stays set until the first scroll callback that lands exactly on a page, which
            // forwards that position to onPageSelected once.
            private var init: Boolean = true

            @SuppressLint("SetTextI18n")
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (init && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(position)
                    init = false
                }

                // Runs on every scroll callback, so the label follows the page being dragged;
                // position 2 of 5 shows 3/5.
                binding.chTextPhotoAlbumPageInfo.text = "${position + 1}/${photoAlbumPagerAdapter.count}"
            }
        })
    }

    private fun setupClickListeners() {
        binding.chButtonPhotoAlbumClose
                .setOnClickListener { finish() }

        binding.chButtonPhotoAlbumCopyLink
                .setOnClickListener { copyLink() }

        binding.chButtonPhotoAlbumDownload
                .setOnClickListener { download() }
    }

    /**
     * Any failure inside runCatching, including no item at the current index, becomes the
     * read-failed toast instead of an exception.
     */
    private fun copyLink() {
        runCatching {
            val fileMeta = photoAlbumPagerAdapter.getItem(binding.chViewPagerPhotoAlbum.currentItem)
                    ?: error("FileMeta is null")
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", fileMeta.url)
            clipboard.setPrimaryClip(clip)
        }.onSuccess {
            UIUtils.showToast(this, ResUtils.getString(this, "ch.photo.url_copied_to_clipboard"))
        }.onFailure {
            UIUtils.showToast(this, ResUtils.getString(this, "ch.photo.read_file_info_failed"))
        }
    }

    /**
     * Nothing happens when the current index has no item; otherwise DownloadActivity opens with
     * the file's url and name, typed as an image, with no transition.
     */
    private fun download() {
        photoAlbumPagerAdapter.getItem(binding.chViewPagerPhotoAlbum.currentItem)?.let { fileMeta ->
            IntentUtils.setNextActivity(this, DownloadActivity::class.java)
                    .putExtra("url", fileMeta.url)
                    .putExtra("filename", fileMeta.name)
                    .putExtra("EXTRA_TYPE", "image")
                    .setTransition(Transition.NONE)
                    .startActivity()
        }
    }

    override fun onPhotoTap(view: View?, x: Float, y: Float) = animateOverlay()

    override fun onOutsidePhotoTap() = animateOverlay()

    /**
     * Targets alpha 0 while the overlay is visible and 1 while hidden; animatorListener flips the
     * flag when the animation starts.
     */
    private fun animateOverlay() {
        val animateAlpha = ifTrue(menuVisible, 0f, 1f)
        binding.chLayoutPhotoAlbumImage.animate()
                .alpha(animateAlpha)
                .setDuration(ANIMATION_DURATION)
                .setListener(animatorListener)
                .start()
    }

    private val animatorListener = object: Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // A hidden overlay is made visible before it fades in, since a GONE view draws
            // nothing.
            if (!menuVisible) binding.chLayoutPhotoAlbumImage.visibility = View.VISIBLE
            menuVisible = !menuVisible
        }

        override fun onAnimationEnd(animator: Animator) {
            // After a fade out the layout becomes GONE, and after a fade in it stays VISIBLE.
            binding.chLayoutPhotoAlbumImage.visibility = if (menuVisible) View.VISIBLE else View.GONE
        }
        override fun onAnimationCancel(animator: Animator) { /** ignore */ }
        override fun onAnimationRepeat(animator: Animator) { /** ignore */ }
    }
}
