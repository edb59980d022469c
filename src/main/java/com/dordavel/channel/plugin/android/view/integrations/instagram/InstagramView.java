/*
 * Shows a list of media items two ways: as full pages in a ViewPager and as a dock of preview
 * thumbnails below it. setMedia stores the list and then builds both. The inner adapter and the
 * page listener read the shared media field, so they always follow the last list given. Selecting
 * a page rewrites the "n/N" label. Tapping a preview only moves the pager.
 */
package com.dordavel.channel.plugin.android.view.integrations.instagram;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.databinding.ChViewIntegrationInstagramBinding;
import com.dordavel.channel.plugin.android.databinding.ChViewIntegrationInstagramPreviewItemBinding;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel's Instagram posts as pages ("n/N"; a tapped page opens its post) over a row of
 * previews (album and video marked; a tapped preview turns the pager to it).
 */
public class InstagramView extends FrameLayout {

    private final ChViewIntegrationInstagramBinding binding;
    /**
     * Starts as an empty list so the page listener and the adapter can read a size before setMedia
     * is first called.
     */
    private List<LoungeMedia> media = new ArrayList<>();

    public InstagramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ChViewIntegrationInstagramBinding.inflate(LayoutInflater.from(context), this, true);
        binding.chViewPagerInstagram.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so page 0 of 5 reads "1/5".
                binding.chTextInstagramPage.setText((position + 1) + "/" + media.size());
            }
        });
    }

    public void setMedia(List<LoungeMedia> media) {
        // Stored before the adapter is set, because the adapter's getCount and instantiateItem
        // read this field.
        this.media = media;
        binding.chViewPagerInstagram.setAdapter(new MediaPagerAdapter());
        // The label is written here for the first page because a new adapter does not go through
        // onPageSelected.
        binding.chTextInstagramPage.setText("1/" + media.size());
        // Old previews are removed first, so calling setMedia again replaces the dock and does not
        // add to it.
        binding.chDockInstagram.removeAllViews();
        for (int i = 0; i < media.size(); i++) {
            LoungeMedia item = media.get(i);
            // Copy of the loop index that the click lambda can capture.
            int position = i;
            ChViewIntegrationInstagramPreviewItemBinding preview = ChViewIntegrationInstagramPreviewItemBinding
                .inflate(LayoutInflater.from(getContext()), binding.chDockInstagram, true);
            GlideManager.with(getContext()).load(item.getImageUrl()).placeholder(R.drawable.ch_plugin_image_placeholder)
                .centerCrop().into(preview.chImageInstagramPreviewItem);
            // The type strings are compared from the literal side, so a null type shows neither
            // badge.
            preview.chIconInstagramAlbum.setVisibility("CAROUSEL_ALBUM".equals(item.getType()) ? View.VISIBLE : View.GONE);
            preview.chIconInstagramVideo.setVisibility("VIDEO".equals(item.getType()) ? View.VISIBLE : View.GONE);
            preview.getRoot().setOnClickListener(v -> binding.chViewPagerInstagram.setCurrentItem(position));
        }
    }

    private class MediaPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LoungeMedia item = media.get(position);
            ImageView page = new AppCompatImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideManager.with(getContext()).load(item.getImageUrl()).placeholder(R.drawable.ch_plugin_image_placeholder)
                .centerCrop().into(page);
            // Pages without a URL get no click listener and do nothing when tapped.
            if (item.getUrl() != null) {
                page.setOnClickListener(v ->
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()))));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
