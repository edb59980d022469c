/*
 * Binds the ch_plugin_activity_download layout, whose root is a RelativeLayout, to three typed
 * child views. bind looks them up by id in a fixed order and throws a NullPointerException naming
 * the first missing one. Otherwise it passes them, with the cast root, to the private constructor,
 * so callers only ever get an instance whose fields are all non-null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.DownloadProgressBar;

public final class ChPluginActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chButtonDownloadCancel;

  @NonNull
  public final ImageView chImageDownloadDone;

  @NonNull
  public final DownloadProgressBar chProgressDownload;

  private ChPluginActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chButtonDownloadCancel, @NonNull ImageView chImageDownloadDone,
      @NonNull DownloadProgressBar chProgressDownload) {
    this.rootView = rootView;
    this.chButtonDownloadCancel = chButtonDownloadCancel;
    this.chImageDownloadDone = chImageDownloadDone;
    this.chProgressDownload = chProgressDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root for bind, while parent
    // still supplies layout params. addView attaches it only when requested, and throws
    // NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.ch_plugin_activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so a break exits with the failing id. If ch_buttonDownloadCancel
    // is found but ch_imageDownloadDone is not, id ends as R.id.ch_imageDownloadDone and
    // ch_progressDownload is never searched.
    missingId: {
      id = R.id.ch_buttonDownloadCancel;
      FrameLayout chButtonDownloadCancel = rootView.findViewById(id);
      if (chButtonDownloadCancel == null) {
        break missingId;
      }

      id = R.id.ch_imageDownloadDone;
      ImageView chImageDownloadDone = rootView.findViewById(id);
      if (chImageDownloadDone == null) {
        break missingId;
      }

      id = R.id.ch_progressDownload;
      DownloadProgressBar chProgressDownload = rootView.findViewById(id);
      if (chProgressDownload == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three views
      // have been found.
      return new ChPluginActivityDownloadBinding((RelativeLayout) rootView, chButtonDownloadCancel,
          chImageDownloadDone, chProgressDownload);
    }
    // The full resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
