/*
 * Gives typed access to a photo album item layout: a FrameLayout root around one PhotoView. Both
 * inflate overloads produce the tree from the layout resource and hand it to bind. bind locates
 * the PhotoView by id or throws a NullPointerException carrying the id's resource name.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.external.photoview.PhotoView;

public final class ChPluginItemPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView chImagePhotoAlbumPhotoView;

  private ChPluginItemPhotoAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView chImagePhotoAlbumPhotoView) {
    this.rootView = rootView;
    this.chImagePhotoAlbumPhotoView = chImagePhotoAlbumPhotoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_item_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemPhotoAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ch_imagePhotoAlbumPhotoView;
      PhotoView chImagePhotoAlbumPhotoView = rootView.findViewById(id);
      if (chImagePhotoAlbumPhotoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; calling bind on any other root type
      // throws ClassCastException.
      return new ChPluginItemPhotoAlbumBinding((FrameLayout) rootView, chImagePhotoAlbumPhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
