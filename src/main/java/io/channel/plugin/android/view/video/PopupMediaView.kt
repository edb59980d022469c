/*
 * Shows one previewable media item in a popup. A File becomes a video in the ExoPlayer view or an
 * image. A WebPage becomes a YouTube player only when its URL yields a video id and its publisher
 * is "YouTube"; otherwise it shows the page's preview image. bind only ever makes views visible,
 * so the views of an earlier item stay shown unless reset runs first. With activate true, bind
 * subscribes to RxBus lifecycle events so the players resume when the hosting activity resumes.
 */
package io.channel.plugin.android.view.video

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewPopUpMediaBinding
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.util.ContextUtils
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.bind
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.showIf
import io.channel.plugin.android.util.UrlUtils
import io.channel.plugin.android.view.video.model.ActivityLifecycleBus

internal class PopupMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewPopUpMediaBinding>(context, attrs, defStyleAttr) {
    override fun initBinding(): ChViewPopUpMediaBinding
        = ChViewPopUpMediaBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(messageId: String?, previewableMedia: Previewable, activate: Boolean,
             volumeOn: Boolean, isBubble: Boolean, listener: () -> Unit
    ) {
        // The subscription is registered under the same key that is unbound here, so binding an
        // inactive item drops the one left by an earlier active bind.
        if (activate) bindActivityLifecycle()
        else unbind(BindAction.BIND_ACTIVITY_LIFECYCLE)

        when(previewableMedia) {
            is File -> {
                // A File that is neither a video nor an image leaves every view hidden.
                if (previewableMedia.isVideo()) {
                    binding.chLayoutPopupMediaVideo.showIf(true)
                    binding.chExoPlayerPopupMedia.showIf(true)
                    binding.chExoPlayerPopupMedia.setVideo(messageId, previewableMedia, activate, listener)
                    binding.chExoPlayerPopupMedia.setVolume(volumeOn)
                } else if (previewableMedia.isImage()) {
                    setImage(previewableMedia, isBubble, listener)
                }
            }
            is WebPage -> {
                val youTubeVideoId = UrlUtils.getYouTubeVideoId(previewableMedia.url)
                // Both checks must pass: a URL that yields a YouTube id but comes from another
                // publisher still gets only its preview image.
                if (youTubeVideoId == null || "YouTube" != previewableMedia.publisher) {
                    setImage(previewableMedia.previewUrl, listener)
                } else {
                    binding.chLayoutPopupMediaVideo.showIf(true)
                    binding.chYouTubePopupMedia.showIf(true)
                    binding.chYouTubePopupMedia.setYoutube(messageId, previewableMedia.id, youTubeVideoId, activate, listener)
                    binding.chYouTubePopupMedia.setVolume(volumeOn)
                }
            }
        }
    }

    private fun bindActivityLifecycle() {
        RxBus.subscribe {
            if (it is ActivityLifecycleBus && it.resume) {
                val targetHashCode = it.activityHashCode
                // When no activity can be found from the context, the value falls back to 0, so
                // only an event carrying hash 0 would match.
                val activityHashCode =
                    ContextUtils.getActivity(context)?.hashCode() ?: 0

                // Only resume players when the resumed activity is the one hosting this view
                if (targetHashCode == activityHashCode) {
                    binding.chExoPlayerPopupMedia.onResumeRequired()
                    binding.chYouTubePopupMedia.onResumeRequired()
                }
            }
        }.bind(this, BindAction.BIND_ACTIVITY_LIFECYCLE)
    }

    private fun setImage(url: String?, listener: () -> Unit) {
        setImage(url, ImageView.ScaleType.CENTER_CROP, listener)
    }

    private fun setImage(url: String?, scaleType: ImageView.ScaleType, listener: () -> Unit) {
        // A null preview URL returns before the image view is made visible, so such a WebPage
        // shows nothing.
        if (url == null)
            return

        binding.chImagePopupMedia.showIf(true)
        binding.chImagePopupMedia.scaleType = scaleType
        binding.chImagePopupMedia.setOnClickListener {
            listener()
        }
        GlideManager.with(context)
            .load(url)
            .cacheOrigin()
            .into(binding.chImagePopupMedia)
    }

    private fun setImage(attachment: File, isBubble: Boolean, listener: () -> Unit) {
        binding.chImagePopupMedia.showIf(true)
        binding.chImagePopupMedia.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.chImagePopupMedia.setOnClickListener {
            listener()
        }
        // The ratio keeps the attachment's aspect ratio: a 600-high, 800-wide image gives 0.75.
        val ratio = attachment.height.toFloat() / attachment.width
        // A bubble popup takes its width from the bubble dimension, any other popup from the
        // max-width dimension.
        val viewWidth = ResUtils.getDimen(context, ifTrue(isBubble, R.dimen.ch_popup_bubble_media_height, R.dimen.ch_popup_max_width))
        // With a width of 300 and a ratio of 0.75, the target is 300 by 225. The thumbnail URL and
        // the override both use this target.
        val imageSize = Point(viewWidth, (viewWidth * ratio).toInt())
        GlideManager.with(context)
            .load(attachment.url)
            .thumbnail(context, attachment.getThumbnailURL(imageSize))
            .cacheResult()
            .override(imageSize.x, imageSize.y)
            .into(binding.chImagePopupMedia)
    }

    /**
     * Hides and clears every view that bind can show, and stops any pending Glide load into the
     * image, so the view can be rebound to another item.
     */
    fun reset() {
        clear()

        binding.chImagePopupMedia.showIf(false)
        GlideManager.with(context).clear(binding.chImagePopupMedia)

        binding.chLayoutPopupMediaVideo.showIf(false)
        binding.chExoPlayerPopupMedia.showIf(false)
        binding.chExoPlayerPopupMedia.reset()
        binding.chYouTubePopupMedia.showIf(false)
        binding.chYouTubePopupMedia.reset()
    }
}
