/*
 * Binds the views of the ch_holder_user_message layout into one object of typed, non-null fields.
 * Both inflate methods end in bind, which looks up six child views by id in a fixed order. It
 * passes them, with the root cast to ConstraintLayout, to the private constructor, so an instance
 * exists only once every view has been found. The first id that finds nothing makes bind throw a
 * NullPointerException naming that id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.UserMessageTextView;

public final class ChHolderUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chButtonMessageHolderResend;

  @NonNull
  public final View chDummyMessageHolderContainer;

  @NonNull
  public final LinearLayout chLayoutMessageHolderContents;

  @NonNull
  public final TextView chTextMessageHolderDate;

  @NonNull
  public final View chViewMessageHolderTailPadding;

  @NonNull
  public final UserMessageTextView chViewMessageHolderText;

  private ChHolderUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chButtonMessageHolderResend,
      @NonNull View chDummyMessageHolderContainer,
      @NonNull LinearLayout chLayoutMessageHolderContents, @NonNull TextView chTextMessageHolderDate,
      @NonNull View chViewMessageHolderTailPadding,
      @NonNull UserMessageTextView chViewMessageHolderText) {
    this.rootView = rootView;
    this.chButtonMessageHolderResend = chButtonMessageHolderResend;
    this.chDummyMessageHolderContainer = chDummyMessageHolderContainer;
    this.chLayoutMessageHolderContents = chLayoutMessageHolderContents;
    this.chTextMessageHolderDate = chTextMessageHolderDate;
    this.chViewMessageHolderTailPadding = chViewMessageHolderTailPadding;
    this.chViewMessageHolderText = chViewMessageHolderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not resolved
    // against any container and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, passing parent only so the root gets layout params from
    // it. The add happens on the next line so that bind receives the layout's root, since inflate
    // with attach true would return the parent instead. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ch_holder_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderUserMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before calling findViewById, so a break leaves the failing id
    // behind. For example, if ch_buttonMessageHolderResend and ch_dummyMessageHolderContainer are
    // found but ch_layoutMessageHolderContents is not, the block exits with id set to
    // R.id.ch_layoutMessageHolderContents and the later checks never run.
    missingId: {
      id = R.id.ch_buttonMessageHolderResend;
      AppCompatImageView chButtonMessageHolderResend = rootView.findViewById(id);
      if (chButtonMessageHolderResend == null) {
        break missingId;
      }

      id = R.id.ch_dummyMessageHolderContainer;
      View chDummyMessageHolderContainer = rootView.findViewById(id);
      if (chDummyMessageHolderContainer == null) {
        break missingId;
      }

      id = R.id.ch_layoutMessageHolderContents;
      LinearLayout chLayoutMessageHolderContents = rootView.findViewById(id);
      if (chLayoutMessageHolderContents == null) {
        break missingId;
      }

      id = R.id.ch_textMessageHolderDate;
      TextView chTextMessageHolderDate = rootView.findViewById(id);
      if (chTextMessageHolderDate == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageHolderTailPadding;
      View chViewMessageHolderTailPadding = rootView.findViewById(id);
      if (chViewMessageHolderTailPadding == null) {
        break missingId;
      }

      id = R.id.ch_viewMessageHolderText;
      UserMessageTextView chViewMessageHolderText = rootView.findViewById(id);
      if (chViewMessageHolderText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ChHolderUserMessageBinding((ConstraintLayout) rootView,
          chButtonMessageHolderResend, chDummyMessageHolderContainer,
          chLayoutMessageHolderContents, chTextMessageHolderDate, chViewMessageHolderTailPadding,
          chViewMessageHolderText);
    }
    // getResourceName gives the full package:type/entry form of the id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
