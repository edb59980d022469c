/*
 * Provides typed handles to the host text message row: a ConstraintLayout holding the message
 * bubble, the TextMessageView, a delete text, a row of link buttons, a translation view and a
 * Barrier. inflate builds the tree from R.layout.ch_holder_item_text_host and always finishes in
 * bind, which resolves the six views by id in a fixed order. A binding is only constructed once
 * all six are found, so its final fields are never null; otherwise bind throws with the first
 * missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;

import io.channel.plugin.android.feature.chat.view.TranslationView;
import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout;

public final class ChHolderItemTextHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier chBarrierMessageHolderContents;

  @NonNull
  public final LinearLayout chLayoutMessageHolderLinkButtons;

  @NonNull
  public final TextMessageView chTextMessageHolder;

  @NonNull
  public final AppCompatTextView chTextMessageHolderDelete;

  @NonNull
  public final ChRoundCornerLayout chViewMessageHolderBubble;

  @NonNull
  public final TranslationView chViewMessageHolderHostTranslation;

  /**
   * Private; bind is the only caller and passes only views it has checked.
   */
  private ChHolderItemTextHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier chBarrierMessageHolderContents,
      @NonNull LinearLayout chLayoutMessageHolderLinkButtons,
      @NonNull TextMessageView chTextMessageHolder,
      @NonNull AppCompatTextView chTextMessageHolderDelete,
      @NonNull ChRoundCornerLayout chViewMessageHolderBubble,
      @NonNull TranslationView chViewMessageHolderHostTranslation) {
    this.rootView = rootView;
    this.chBarrierMessageHolderContents = chBarrierMessageHolderContents;
    this.chLayoutMessageHolderLinkButtons = chLayoutMessageHolderLinkButtons;
    this.chTextMessageHolder = chTextMessageHolder;
    this.chTextMessageHolderDelete = chTextMessageHolderDelete;
    this.chViewMessageHolderBubble = chViewMessageHolderBubble;
    this.chViewMessageHolderHostTranslation = chViewMessageHolderHostTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderItemTextHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderItemTextHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view, so bind gets the ConstraintLayout
    // root and not the parent.
    View root = inflater.inflate(R.layout.ch_holder_item_text_host, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderItemTextHostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With six steps, a layout lacking both the delete text and the translation view reports only
    // the delete text, because its lookup comes first.
    missingId: {
      id = R.id.ch_barrierMessageHolderContents;
      Barrier chBarrierMessageHolderContents = rootView.findViewById(id);
      if (chBarrierMessageHolderContents == null) {
        break missingId;
      }

      id = R.id.ch_layoutMessageHolderLinkButtons;
      LinearLayout chLayoutMessageHolderLinkButtons = rootView.findViewById(id);
      if (chLayoutMessageHolderLinkButtons == null) {
        break missingId;
      }

      id = R.id.ch_textMessageHolder;
      TextMessageView chTextMessageHolder = rootView.findViewById(id);
      if (chTextMessageHolder == null) {
        break missingId;
      }

      id = R.id.ch_textMessageHolderDelete;
      AppCompatTextView chTextMessageHolderDelete = rootView.findViewById(id);
      if (chTextMessageHolderDelete == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageHolderBubble;
      ChRoundCornerLayout chViewMessageHolderBubble = rootView.findViewById(id);
      if (chViewMessageHolderBubble == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageHolderHostTranslation;
      TranslationView chViewMessageHolderHostTranslation = rootView.findViewById(id);
      if (chViewMessageHolderHostTranslation == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ChHolderItemTextHostBinding((ConstraintLayout) rootView,
          chBarrierMessageHolderContents, chLayoutMessageHolderLinkButtons, chTextMessageHolder,
          chTextMessageHolderDelete, chViewMessageHolderBubble, chViewMessageHolderHostTranslation);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
