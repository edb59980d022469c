/*
 * Binds the file attachment row, a ChBorderLayout holding an icon plus name and info texts, to
 * typed fields. inflate creates the tree from R.layout.ch_holder_item_file_attachment and always
 * ends in bind. bind fills the fields only after all three lookups succeed, and throws
 * NullPointerException otherwise.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChHolderItemFileAttachmentBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final ImageView chIconFileAttachment;

  @NonNull
  public final TextView chTextFileAttachmentInfo;

  @NonNull
  public final TextView chTextFileAttachmentName;

  private ChHolderItemFileAttachmentBinding(@NonNull ChBorderLayout rootView,
      @NonNull ImageView chIconFileAttachment, @NonNull TextView chTextFileAttachmentInfo,
      @NonNull TextView chTextFileAttachmentName) {
    this.rootView = rootView;
    this.chIconFileAttachment = chIconFileAttachment;
    this.chTextFileAttachmentInfo = chTextFileAttachmentInfo;
    this.chTextFileAttachmentName = chTextFileAttachmentName;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemFileAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_holder_item_file_attachment, parent, false);
    // Attaching needs a non-null parent. The view is added only after inflating, so the returned
    // binding still wraps the row root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemFileAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ch_iconFileAttachment;
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this id but of another class throws ClassCastException rather than breaking out.
      ImageView chIconFileAttachment = rootView.findViewById(id);
      if (chIconFileAttachment == null) {
        break missingId;
      }

      id = R.id.ch_textFileAttachmentInfo;
      TextView chTextFileAttachmentInfo = rootView.findViewById(id);
      if (chTextFileAttachmentInfo == null) {
        break missingId;
      }

      id = R.id.ch_textFileAttachmentName;
      TextView chTextFileAttachmentName = rootView.findViewById(id);
      if (chTextFileAttachmentName == null) {
        break missingId;
      }

      // Only reached with all three views non-null, and only valid when rootView is a
      // ChBorderLayout.
      return new ChHolderItemFileAttachmentBinding((ChBorderLayout) rootView,
          chIconFileAttachment, chTextFileAttachmentInfo, chTextFileAttachmentName);
    }
    // id still holds the id that failed, for example R.id.ch_textFileAttachmentName when only the
    // name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
