/*
 * Binds the attachments row: a LinearLayout root holding one AttachmentGroupGridLayout and two
 * AttachmentGroupLinearLayout groups, named origin and others. inflate builds the tree from
 * R.layout.ch_holder_item_layout_attachments and passes it to bind, which resolves the three
 * groups by id and only then builds the binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentGroupGridLayout;
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentGroupLinearLayout;

public final class ChHolderItemLayoutAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachmentGroupGridLayout chLayoutAttachmentsGroupGrid;

  @NonNull
  public final AttachmentGroupLinearLayout chLayoutAttachmentsGroupOrigin;

  /**
   * Same type as the origin group, so the two are told apart only by their ids; swapping the ids
   * in the layout would still bind without error.
   */
  @NonNull
  public final AttachmentGroupLinearLayout chLayoutAttachmentsGroupOthers;

  private ChHolderItemLayoutAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull AttachmentGroupGridLayout chLayoutAttachmentsGroupGrid,
      @NonNull AttachmentGroupLinearLayout chLayoutAttachmentsGroupOrigin,
      @NonNull AttachmentGroupLinearLayout chLayoutAttachmentsGroupOthers) {
    this.rootView = rootView;
    this.chLayoutAttachmentsGroupGrid = chLayoutAttachmentsGroupGrid;
    this.chLayoutAttachmentsGroupOrigin = chLayoutAttachmentsGroupOrigin;
    this.chLayoutAttachmentsGroupOthers = chLayoutAttachmentsGroupOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemLayoutAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemLayoutAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root, which is what bind expects;
    // attaching, when asked, follows as a separate step.
    View root = inflater.inflate(R.layout.ch_holder_item_layout_attachments, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemLayoutAttachmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Three lookups run in order: grid, origin, others. The first that returns null ends the block
    // and leaves id pointing at that group.
    missingId: {
      id = R.id.ch_layoutAttachmentsGroupGrid;
      AttachmentGroupGridLayout chLayoutAttachmentsGroupGrid = rootView.findViewById(id);
      if (chLayoutAttachmentsGroupGrid == null) {
        break missingId;
      }

      id = R.id.ch_layoutAttachmentsGroupOrigin;
      AttachmentGroupLinearLayout chLayoutAttachmentsGroupOrigin = rootView.findViewById(id);
      if (chLayoutAttachmentsGroupOrigin == null) {
        break missingId;
      }

      id = R.id.ch_layoutAttachmentsGroupOthers;
      AttachmentGroupLinearLayout chLayoutAttachmentsGroupOthers = rootView.findViewById(id);
      if (chLayoutAttachmentsGroupOthers == null) {
        break missingId;
      }

      // Every group is non-null here, and the cast needs the root to be a LinearLayout.
      return new ChHolderItemLayoutAttachmentsBinding((LinearLayout) rootView,
          chLayoutAttachmentsGroupGrid, chLayoutAttachmentsGroupOrigin, chLayoutAttachmentsGroupOthers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
