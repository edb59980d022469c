/*
 * Binds the Instagram preview-item layout, whose ChBorderLayout root must hold four required image
 * views. Both inflate overloads route through bind, which looks up each id under the root and
 * stops at the first absent one, reporting it by resource name. Otherwise it returns a holder with
 * the root and the four views.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChViewIntegrationInstagramPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final AppCompatImageView chIconInstagramAlbum;

  @NonNull
  public final AppCompatImageView chIconInstagramVideo;

  @NonNull
  public final AppCompatImageView chImageInstagramPreviewBorder;

  @NonNull
  public final AppCompatImageView chImageInstagramPreviewItem;

  /**
   * Private, so every instance comes from bind with all four image views already confirmed
   * non-null.
   */
  private ChViewIntegrationInstagramPreviewItemBinding(@NonNull ChBorderLayout rootView,
      @NonNull AppCompatImageView chIconInstagramAlbum,
      @NonNull AppCompatImageView chIconInstagramVideo,
      @NonNull AppCompatImageView chImageInstagramPreviewBorder,
      @NonNull AppCompatImageView chImageInstagramPreviewItem) {
    this.rootView = rootView;
    this.chIconInstagramAlbum = chIconInstagramAlbum;
    this.chIconInstagramVideo = chIconInstagramVideo;
    this.chImageInstagramPreviewBorder = chImageInstagramPreviewBorder;
    this.chImageInstagramPreviewItem = chImageInstagramPreviewItem;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewIntegrationInstagramPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewIntegrationInstagramPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching is optional and done by hand,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_integration_instagram_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewIntegrationInstagramPreviewItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the first image
    // view that was not found.
    int id;
    missingId: {
      // The order of these four lookups decides which id is reported when several are absent. For
      // example, if the album and video icons are both missing, only the album icon's id appears
      // in the message.
      id = R.id.ch_iconInstagramAlbum;
      AppCompatImageView chIconInstagramAlbum = rootView.findViewById(id);
      if (chIconInstagramAlbum == null) {
        break missingId;
      }

      id = R.id.ch_iconInstagramVideo;
      AppCompatImageView chIconInstagramVideo = rootView.findViewById(id);
      if (chIconInstagramVideo == null) {
        break missingId;
      }

      id = R.id.ch_imageInstagramPreviewBorder;
      AppCompatImageView chImageInstagramPreviewBorder = rootView.findViewById(id);
      if (chImageInstagramPreviewBorder == null) {
        break missingId;
      }

      id = R.id.ch_imageInstagramPreviewItem;
      AppCompatImageView chImageInstagramPreviewItem = rootView.findViewById(id);
      if (chImageInstagramPreviewItem == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ChBorderLayout; any other root type throws
      // ClassCastException after the lookups have passed.
      return new ChViewIntegrationInstagramPreviewItemBinding((ChBorderLayout) rootView,
          chIconInstagramAlbum, chIconInstagramVideo, chImageInstagramPreviewBorder,
          chImageInstagramPreviewItem);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
