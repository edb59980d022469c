/*
 * Supplies one zoomable photo page per file to the album pager, keyed by list position. Each page
 * is inflated fresh, gets the shared tap listener and has its url loaded through GlideManager. The
 * root view itself is returned as the page key, which isViewFromObject matches and destroyItem
 * removes.
 */
package io.channel.plugin.android.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dordavel.channel.plugin.android.databinding.ChPluginItemPhotoAlbumBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.FileMeta
import com.dordavel.channel.plugin.android.view.external.photoview.PhotoViewAttacher

class PhotoAlbumPagerAdapter(
        private val context: Context,
        private val fileMetas: List<FileMeta>,
        private val onPhotoTapListener: PhotoViewAttacher.OnPhotoTapListener
) : PagerAdapter() {

    /**
     * Returns null instead of throwing for an index outside the list, which copyLink and download
     * rely on.
     */
    fun getItem(position: Int) = fileMetas.getOrNull(position)

    override fun getCount() = fileMetas.size

    /**
     * POSITION_NONE makes the pager treat every page as gone on a data change, so all pages are
     * rebuilt.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) container.removeView(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // init view binding
        val binding = ChPluginItemPhotoAlbumBinding.inflate(LayoutInflater.from(context), container, false)

        // set on photo tap listener
        binding.chImagePhotoAlbumPhotoView
                .setOnPhotoTapListener(onPhotoTapListener)

        // set image
        GlideManager.with(context).load(getItem(position)?.url)
                .cacheOrigin()
                .dontAnimate()
                .into(binding.chImagePhotoAlbumPhotoView)

        // add itemView to container & return
        val root = binding.root
        container.addView(root)
        return root
    }
}
