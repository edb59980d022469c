/*
 * Gives typed access to the upload state item layout: a thumbnail, a file name, a waiting queue
 * text, a progress bar, cancel and retry buttons, and message holder views under a
 * ConstraintLayout root. The one-argument inflate delegates with a null parent and no attaching.
 * The other inflates the layout, adds it to the parent on request, and passes it to bind. bind
 * looks up the nine children in a fixed order and stops at the first one missing.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout;

public final class ChPluginItemUploadStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chButtonFileUploadCancel;

  @NonNull
  public final AppCompatImageView chButtonFileUploadRetry;

  @NonNull
  public final LinearLayout chDummyMessageHolderContainer;

  @NonNull
  public final AppCompatImageView chImageFileUploadThumbnail;

  @NonNull
  public final ProgressBar chProgressFileUpload;

  @NonNull
  public final AppCompatTextView chTextFileUploadFileName;

  @NonNull
  public final TextView chTextFileUploadWaitingQueue;

  @NonNull
  public final ChRoundCornerLayout chViewMessageHolderBubble;

  @NonNull
  public final View chViewMessageHolderTailPadding;

  private ChPluginItemUploadStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chButtonFileUploadCancel,
      @NonNull AppCompatImageView chButtonFileUploadRetry,
      @NonNull LinearLayout chDummyMessageHolderContainer,
      @NonNull AppCompatImageView chImageFileUploadThumbnail,
      @NonNull ProgressBar chProgressFileUpload, @NonNull AppCompatTextView chTextFileUploadFileName,
      @NonNull TextView chTextFileUploadWaitingQueue,
      @NonNull ChRoundCornerLayout chViewMessageHolderBubble,
      @NonNull View chViewMessageHolderTailPadding) {
    this.rootView = rootView;
    this.chButtonFileUploadCancel = chButtonFileUploadCancel;
    this.chButtonFileUploadRetry = chButtonFileUploadRetry;
    this.chDummyMessageHolderContainer = chDummyMessageHolderContainer;
    this.chImageFileUploadThumbnail = chImageFileUploadThumbnail;
    this.chProgressFileUpload = chProgressFileUpload;
    this.chTextFileUploadFileName = chTextFileUploadFileName;
    this.chTextFileUploadWaitingQueue = chTextFileUploadWaitingQueue;
    this.chViewMessageHolderBubble = chViewMessageHolderBubble;
    this.chViewMessageHolderTailPadding = chViewMessageHolderTailPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemUploadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemUploadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's root instead of the parent. That root
    // is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.ch_plugin_item_upload_state, parent, false);
    // Attaching here rather than in the inflater keeps one code path for both cases; a true flag
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemUploadStateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and each sets id before searching. When one returns
    // null, the break leaves id on that view, so only the first missing view is reported even if
    // later ones are also absent.
    missingId: {
      id = R.id.ch_buttonFileUploadCancel;
      AppCompatImageView chButtonFileUploadCancel = rootView.findViewById(id);
      if (chButtonFileUploadCancel == null) {
        break missingId;
      }

      id = R.id.ch_buttonFileUploadRetry;
      AppCompatImageView chButtonFileUploadRetry = rootView.findViewById(id);
      if (chButtonFileUploadRetry == null) {
        break missingId;
      }

      id = R.id.ch_dummyMessageHolderContainer;
      LinearLayout chDummyMessageHolderContainer = rootView.findViewById(id);
      if (chDummyMessageHolderContainer == null) {
        break missingId;
      }

      id = R.id.ch_imageFileUploadThumbnail;
      AppCompatImageView chImageFileUploadThumbnail = rootView.findViewById(id);
      if (chImageFileUploadThumbnail == null) {
        break missingId;
      }

      id = R.id.ch_progressFileUpload;
      ProgressBar chProgressFileUpload = rootView.findViewById(id);
      if (chProgressFileUpload == null) {
        break missingId;
      }

      id = R.id.ch_textFileUploadFileName;
      AppCompatTextView chTextFileUploadFileName = rootView.findViewById(id);
      if (chTextFileUploadFileName == null) {
        break missingId;
      }

      id = R.id.ch_textFileUploadWaitingQueue;
      TextView chTextFileUploadWaitingQueue = rootView.findViewById(id);
      if (chTextFileUploadWaitingQueue == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageHolderBubble;
      ChRoundCornerLayout chViewMessageHolderBubble = rootView.findViewById(id);
      if (chViewMessageHolderBubble == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageHolderTailPadding;
      View chViewMessageHolderTailPadding = rootView.findViewById(id);
      if (chViewMessageHolderTailPadding == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type throws
      // ClassCastException here, after all lookups succeed. Unlike some sibling bindings, no
      // public field holds the root; getRoot is the only access.
      return new ChPluginItemUploadStateBinding((ConstraintLayout) rootView,
          chButtonFileUploadCancel, chButtonFileUploadRetry, chDummyMessageHolderContainer,
          chImageFileUploadThumbnail, chProgressFileUpload, chTextFileUploadFileName,
          chTextFileUploadWaitingQueue, chViewMessageHolderBubble, chViewMessageHolderTailPadding);
    }
    // getResourceName turns the numeric ID saved in id into its full resource name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
