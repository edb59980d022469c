/*
 * Binds the photo album layout. The inflate methods build the view tree and pass its root to bind,
 * which finds the four image buttons, the inner image layout, the page text and the PhotoViewPager
 * by ID. bind either returns a binding holding all of them or throws, naming the first one that is
 * absent. The root RelativeLayout serves both as the result of getRoot and as chLayoutPhotoAlbum.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.PhotoViewPager;

public final class ChPluginActivityPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton chButtonPhotoAlbumClose;

  @NonNull
  public final ImageButton chButtonPhotoAlbumCopyLink;

  @NonNull
  public final ImageButton chButtonPhotoAlbumDownload;

  @NonNull
  public final ImageButton chButtonPhotoAlbumOption;

  /**
   * Same object as the root: bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout chLayoutPhotoAlbum;

  @NonNull
  public final RelativeLayout chLayoutPhotoAlbumImage;

  @NonNull
  public final TextView chTextPhotoAlbumPageInfo;

  @NonNull
  public final PhotoViewPager chViewPagerPhotoAlbum;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ChPluginActivityPhotoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton chButtonPhotoAlbumClose, @NonNull ImageButton chButtonPhotoAlbumCopyLink,
      @NonNull ImageButton chButtonPhotoAlbumDownload,
      @NonNull ImageButton chButtonPhotoAlbumOption, @NonNull RelativeLayout chLayoutPhotoAlbum,
      @NonNull RelativeLayout chLayoutPhotoAlbumImage, @NonNull TextView chTextPhotoAlbumPageInfo,
      @NonNull PhotoViewPager chViewPagerPhotoAlbum) {
    this.rootView = rootView;
    this.chButtonPhotoAlbumClose = chButtonPhotoAlbumClose;
    this.chButtonPhotoAlbumCopyLink = chButtonPhotoAlbumCopyLink;
    this.chButtonPhotoAlbumDownload = chButtonPhotoAlbumDownload;
    this.chButtonPhotoAlbumOption = chButtonPhotoAlbumOption;
    this.chLayoutPhotoAlbum = chLayoutPhotoAlbum;
    this.chLayoutPhotoAlbumImage = chLayoutPhotoAlbumImage;
    this.chTextPhotoAlbumPageInfo = chTextPhotoAlbumPageInfo;
    this.chViewPagerPhotoAlbum = chViewPagerPhotoAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML have no parent to apply to
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. When
    // attachToParent is set, addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.ch_plugin_activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block and leaves id at the ID that failed, which the code
    // after the block reports.
    missingId: {
      id = R.id.ch_buttonPhotoAlbumClose;
      ImageButton chButtonPhotoAlbumClose = rootView.findViewById(id);
      if (chButtonPhotoAlbumClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonPhotoAlbumCopyLink;
      ImageButton chButtonPhotoAlbumCopyLink = rootView.findViewById(id);
      if (chButtonPhotoAlbumCopyLink == null) {
        break missingId;
      }

      id = R.id.ch_buttonPhotoAlbumDownload;
      ImageButton chButtonPhotoAlbumDownload = rootView.findViewById(id);
      if (chButtonPhotoAlbumDownload == null) {
        break missingId;
      }

      id = R.id.ch_buttonPhotoAlbumOption;
      ImageButton chButtonPhotoAlbumOption = rootView.findViewById(id);
      if (chButtonPhotoAlbumOption == null) {
        break missingId;
      }

      // The root cast to RelativeLayout. A root of another type throws ClassCastException here,
      // after the four button lookups have passed.
      RelativeLayout chLayoutPhotoAlbum = (RelativeLayout) rootView;

      id = R.id.ch_layoutPhotoAlbumImage;
      RelativeLayout chLayoutPhotoAlbumImage = rootView.findViewById(id);
      if (chLayoutPhotoAlbumImage == null) {
        break missingId;
      }

      id = R.id.ch_textPhotoAlbumPageInfo;
      TextView chTextPhotoAlbumPageInfo = rootView.findViewById(id);
      if (chTextPhotoAlbumPageInfo == null) {
        break missingId;
      }

      id = R.id.ch_viewPagerPhotoAlbum;
      PhotoViewPager chViewPagerPhotoAlbum = rootView.findViewById(id);
      if (chViewPagerPhotoAlbum == null) {
        break missingId;
      }

      return new ChPluginActivityPhotoAlbumBinding((RelativeLayout) rootView,
          chButtonPhotoAlbumClose, chButtonPhotoAlbumCopyLink, chButtonPhotoAlbumDownload,
          chButtonPhotoAlbumOption, chLayoutPhotoAlbum, chLayoutPhotoAlbumImage,
          chTextPhotoAlbumPageInfo, chViewPagerPhotoAlbum);
    }
    // Example: with the page info text absent, id is R.id.ch_textPhotoAlbumPageInfo when the break
    // happens. The message then ends with its resource name, which has the form
    // package:id/ch_textPhotoAlbumPageInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
