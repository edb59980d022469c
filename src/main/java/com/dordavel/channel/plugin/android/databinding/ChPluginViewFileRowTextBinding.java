/*
 * Binds a layout whose root is a ConstraintLayout holding one image view, one frame layout and
 * four text views, and exposes each as a final field. Both inflate methods end in bind, and bind
 * can also take a view inflated elsewhere. bind looks up every child once, so reading a field
 * later costs no lookup. If any child is missing, bind throws, so every binding it returns has all
 * six fields set.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginViewFileRowTextBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chImageFileClip;

  @NonNull
  public final FrameLayout chLayoutFileClip;

  @NonNull
  public final AppCompatTextView chTextFileCount;

  @NonNull
  public final AppCompatTextView chTextFileExtension;

  @NonNull
  public final AppCompatTextView chTextFileName;

  @NonNull
  public final AppCompatTextView chTextFileSize;

  private ChPluginViewFileRowTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chImageFileClip, @NonNull FrameLayout chLayoutFileClip,
      @NonNull AppCompatTextView chTextFileCount, @NonNull AppCompatTextView chTextFileExtension,
      @NonNull AppCompatTextView chTextFileName, @NonNull AppCompatTextView chTextFileSize) {
    this.rootView = rootView;
    this.chImageFileClip = chImageFileClip;
    this.chLayoutFileClip = chLayoutFileClip;
    this.chTextFileCount = chTextFileCount;
    this.chTextFileExtension = chTextFileExtension;
    this.chTextFileName = chTextFileName;
    this.chTextFileSize = chTextFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewFileRowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the inflater has no parent from which to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewFileRowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always off here and is done by hand below.
    View root = inflater.inflate(R.layout.ch_plugin_view_file_row_text, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewFileRowTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Lookups stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.ch_imageFileClip;
      AppCompatImageView chImageFileClip = rootView.findViewById(id);
      if (chImageFileClip == null) {
        break missingId;
      }

      id = R.id.ch_layoutFileClip;
      FrameLayout chLayoutFileClip = rootView.findViewById(id);
      if (chLayoutFileClip == null) {
        break missingId;
      }

      id = R.id.ch_textFileCount;
      AppCompatTextView chTextFileCount = rootView.findViewById(id);
      if (chTextFileCount == null) {
        break missingId;
      }

      id = R.id.ch_textFileExtension;
      AppCompatTextView chTextFileExtension = rootView.findViewById(id);
      if (chTextFileExtension == null) {
        break missingId;
      }

      id = R.id.ch_textFileName;
      AppCompatTextView chTextFileName = rootView.findViewById(id);
      if (chTextFileName == null) {
        break missingId;
      }

      id = R.id.ch_textFileSize;
      AppCompatTextView chTextFileSize = rootView.findViewById(id);
      if (chTextFileSize == null) {
        break missingId;
      }

      // This line runs only when all six lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ChPluginViewFileRowTextBinding((ConstraintLayout) rootView, chImageFileClip,
          chLayoutFileClip, chTextFileCount, chTextFileExtension, chTextFileName, chTextFileSize);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message can
    // name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
