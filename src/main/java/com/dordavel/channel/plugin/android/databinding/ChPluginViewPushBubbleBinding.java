/*
 * Binds the views of the ch_plugin_view_push_bubble layout to typed fields, so callers can reach
 * them without repeating ID lookups. Callers either inflate the layout through one of the two
 * inflate methods, which hand the new root to bind, or call bind directly on a tree already built
 * from that layout. bind resolves twenty views by ID under the root and builds the binding only
 * after every one has been found, so each public field is non-null for the life of the object. All
 * fields are final and there is no other state, so one instance simply holds references into one
 * view tree.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;
import io.channel.plugin.android.view.video.PopupMediaView;

public final class ChPluginViewPushBubbleBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * top element must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarLayout chAvatarPopUp;

  @NonNull
  public final FrameLayout chButtonBubblePopupFormClose;

  @NonNull
  public final FrameLayout chButtonPopUpClose;

  @NonNull
  public final CardView chCardBubbleContents;

  @NonNull
  public final CardView chCardBubblePopupForm;

  @NonNull
  public final AppCompatImageView chImageBubblePopupForm;

  @NonNull
  public final AppCompatImageView chImagePopUpImageMultiple;

  @NonNull
  public final CardView chLayoutBubbleForms;

  @NonNull
  public final LinearLayout chLayoutPopUpLinkButtons;

  @NonNull
  public final LinearLayout chLayoutPopupContentLayout;

  /**
   * The lookup in bind assigns the found view to this declared type. If the layout element has
   * another type, bind throws ClassCastException instead of the missing-view exception, so the
   * layout and this field must change together.
   */
  @NonNull
  public final ChFlexboxLayout chLayoutPopupProfileContentLayout;

  @NonNull
  public final PopupMediaView chPopUpMedia;

  @NonNull
  public final LinearLayout chRootPopUp;

  @NonNull
  public final AppCompatTextView chTextBubblePopupFormDescription;

  @NonNull
  public final AppCompatTextView chTextBubblePopupFormTitle;

  @NonNull
  public final FileRowTextView chTextPopUpFileName;

  @NonNull
  public final AppCompatTextView chTextPopUpName;

  @NonNull
  public final AppCompatTextView chTextPopUpTime;

  @NonNull
  public final CardView chViewPopUpMedia;

  @NonNull
  public final TextMessageView chViewPopUpMessage;

  /**
   * Private, so instances come only from bind, which passes twenty non-null views from the same
   * tree. The constructor itself checks nothing.
   */
  private ChPluginViewPushBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarLayout chAvatarPopUp, @NonNull FrameLayout chButtonBubblePopupFormClose,
      @NonNull FrameLayout chButtonPopUpClose, @NonNull CardView chCardBubbleContents,
      @NonNull CardView chCardBubblePopupForm, @NonNull AppCompatImageView chImageBubblePopupForm,
      @NonNull AppCompatImageView chImagePopUpImageMultiple, @NonNull CardView chLayoutBubbleForms,
      @NonNull LinearLayout chLayoutPopUpLinkButtons,
      @NonNull LinearLayout chLayoutPopupContentLayout,
      @NonNull ChFlexboxLayout chLayoutPopupProfileContentLayout,
      @NonNull PopupMediaView chPopUpMedia, @NonNull LinearLayout chRootPopUp,
      @NonNull AppCompatTextView chTextBubblePopupFormDescription,
      @NonNull AppCompatTextView chTextBubblePopupFormTitle,
      @NonNull FileRowTextView chTextPopUpFileName, @NonNull AppCompatTextView chTextPopUpName,
      @NonNull AppCompatTextView chTextPopUpTime, @NonNull CardView chViewPopUpMedia,
      @NonNull TextMessageView chViewPopUpMessage) {
    this.rootView = rootView;
    this.chAvatarPopUp = chAvatarPopUp;
    this.chButtonBubblePopupFormClose = chButtonBubblePopupFormClose;
    this.chButtonPopUpClose = chButtonPopUpClose;
    this.chCardBubbleContents = chCardBubbleContents;
    this.chCardBubblePopupForm = chCardBubblePopupForm;
    this.chImageBubblePopupForm = chImageBubblePopupForm;
    this.chImagePopUpImageMultiple = chImagePopUpImageMultiple;
    this.chLayoutBubbleForms = chLayoutBubbleForms;
    this.chLayoutPopUpLinkButtons = chLayoutPopUpLinkButtons;
    this.chLayoutPopupContentLayout = chLayoutPopupContentLayout;
    this.chLayoutPopupProfileContentLayout = chLayoutPopupProfileContentLayout;
    this.chPopUpMedia = chPopUpMedia;
    this.chRootPopUp = chRootPopUp;
    this.chTextBubblePopupFormDescription = chTextBubblePopupFormDescription;
    this.chTextBubblePopupFormTitle = chTextBubblePopupFormTitle;
    this.chTextPopUpFileName = chTextPopUpFileName;
    this.chTextPopUpName = chTextPopUpName;
    this.chTextPopUpTime = chTextPopUpTime;
    this.chViewPopUpMedia = chViewPopUpMedia;
    this.chViewPopUpMessage = chViewPopUpMessage;
  }

  /**
   * Returns the view that was passed to bind. For inflate this is the freshly inflated layout
   * root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout parameters for the root, and inflate
    // returns the inflated root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_bubble, parent, false);
    // Attaching is done by hand after inflation, so passing true for attachToParent requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent from the inflated tree, the NullPointerException from bind
    // propagates out of inflate.
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. Only a run where all twenty lookups succeed reaches the
    // return inside the block.
    missingId: {
      id = R.id.ch_avatarPopUp;
      AvatarLayout chAvatarPopUp = rootView.findViewById(id);
      if (chAvatarPopUp == null) {
        break missingId;
      }

      id = R.id.ch_buttonBubblePopupFormClose;
      FrameLayout chButtonBubblePopupFormClose = rootView.findViewById(id);
      if (chButtonBubblePopupFormClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpClose;
      FrameLayout chButtonPopUpClose = rootView.findViewById(id);
      if (chButtonPopUpClose == null) {
        break missingId;
      }

      id = R.id.ch_cardBubbleContents;
      CardView chCardBubbleContents = rootView.findViewById(id);
      if (chCardBubbleContents == null) {
        break missingId;
      }

      id = R.id.ch_cardBubblePopupForm;
      CardView chCardBubblePopupForm = rootView.findViewById(id);
      if (chCardBubblePopupForm == null) {
        break missingId;
      }

      id = R.id.ch_imageBubblePopupForm;
      AppCompatImageView chImageBubblePopupForm = rootView.findViewById(id);
      if (chImageBubblePopupForm == null) {
        break missingId;
      }

      id = R.id.ch_imagePopUpImageMultiple;
      AppCompatImageView chImagePopUpImageMultiple = rootView.findViewById(id);
      if (chImagePopUpImageMultiple == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubbleForms;
      CardView chLayoutBubbleForms = rootView.findViewById(id);
      if (chLayoutBubbleForms == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopUpLinkButtons;
      LinearLayout chLayoutPopUpLinkButtons = rootView.findViewById(id);
      if (chLayoutPopUpLinkButtons == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopupContentLayout;
      LinearLayout chLayoutPopupContentLayout = rootView.findViewById(id);
      if (chLayoutPopupContentLayout == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopupProfileContentLayout;
      ChFlexboxLayout chLayoutPopupProfileContentLayout = rootView.findViewById(id);
      if (chLayoutPopupProfileContentLayout == null) {
        break missingId;
      }

      id = R.id.ch_popUpMedia;
      PopupMediaView chPopUpMedia = rootView.findViewById(id);
      if (chPopUpMedia == null) {
        break missingId;
      }

      id = R.id.ch_rootPopUp;
      LinearLayout chRootPopUp = rootView.findViewById(id);
      if (chRootPopUp == null) {
        break missingId;
      }

      id = R.id.ch_textBubblePopupFormDescription;
      AppCompatTextView chTextBubblePopupFormDescription = rootView.findViewById(id);
      if (chTextBubblePopupFormDescription == null) {
        break missingId;
      }

      id = R.id.ch_textBubblePopupFormTitle;
      AppCompatTextView chTextBubblePopupFormTitle = rootView.findViewById(id);
      if (chTextBubblePopupFormTitle == null) {
        break missingId;
      }

      id = R.id.ch_textPopUpFileName;
      FileRowTextView chTextPopUpFileName = rootView.findViewById(id);
      if (chTextPopUpFileName == null) {
        break missingId;
      }

      id = R.id.ch_textPopUpName;
      AppCompatTextView chTextPopUpName = rootView.findViewById(id);
      if (chTextPopUpName == null) {
        break missingId;
      }

      id = R.id.ch_textPopUpTime;
      AppCompatTextView chTextPopUpTime = rootView.findViewById(id);
      if (chTextPopUpTime == null) {
        break missingId;
      }

      id = R.id.ch_viewPopUpMedia;
      CardView chViewPopUpMedia = rootView.findViewById(id);
      if (chViewPopUpMedia == null) {
        break missingId;
      }

      id = R.id.ch_viewPopUpMessage;
      TextMessageView chViewPopUpMessage = rootView.findViewById(id);
      if (chViewPopUpMessage == null) {
        break missingId;
      }

      // The lookups do not check rootView's own type, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when every ID resolves.
      return new ChPluginViewPushBubbleBinding((ConstraintLayout) rootView, chAvatarPopUp,
          chButtonBubblePopupFormClose, chButtonPopUpClose, chCardBubbleContents,
          chCardBubblePopupForm, chImageBubblePopupForm, chImagePopUpImageMultiple,
          chLayoutBubbleForms, chLayoutPopUpLinkButtons, chLayoutPopupContentLayout,
          chLayoutPopupProfileContentLayout, chPopUpMedia, chRootPopUp,
          chTextBubblePopupFormDescription, chTextBubblePopupFormTitle, chTextPopUpFileName,
          chTextPopUpName, chTextPopUpTime, chViewPopUpMedia, chViewPopUpMessage);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause. A broken
    // layout fails at binding time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
