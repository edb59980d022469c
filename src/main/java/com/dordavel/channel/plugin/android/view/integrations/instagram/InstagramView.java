package com.dordavel.channel.plugin.android.view.integrations.instagram;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChViewIntegrationInstagramBinding;
import com.dordavel.channel.plugin.android.databinding.ChViewIntegrationInstagramPreviewItemBinding;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;

import java.util.List;

/**
 * The channel's Instagram posts in a row of previews (album and video marked); a tap opens the
 * post.
 */
public class InstagramView extends FrameLayout {

    private final ChViewIntegrationInstagramBinding binding;

    public InstagramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ChViewIntegrationInstagramBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setMedia(List<LoungeMedia> media) {
        binding.chDockInstagram.removeAllViews();
        for (LoungeMedia item : media) {
            ChViewIntegrationInstagramPreviewItemBinding preview = ChViewIntegrationInstagramPreviewItemBinding
                .inflate(LayoutInflater.from(getContext()), binding.chDockInstagram, true);
            GlideManager.with(getContext()).load(item.getImageUrl()).centerCrop().into(preview.chImageInstagramPreviewItem);
            preview.chIconInstagramAlbum.setVisibility("CAROUSEL_ALBUM".equals(item.getType()) ? View.VISIBLE : View.GONE);
            preview.chIconInstagramVideo.setVisibility("VIDEO".equals(item.getType()) ? View.VISIBLE : View.GONE);
            if (item.getUrl() != null) {
                preview.getRoot().setOnClickListener(v ->
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()))));
            }
        }
    }
}
