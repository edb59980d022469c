/*
 * Binds the views of the ch_plugin_view_push_full_screen layout, whose root is a ScrollView, to
 * sixteen typed public fields. The two inflate methods create the tree and pass its root to bind;
 * bind can also be called directly on an existing tree from this layout. bind looks up each view
 * by ID in field order and constructs the binding only when all sixteen are present, so no field
 * is ever null. Instances hold references only and add no behaviour, so they stay valid as long as
 * the view tree they point into.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;
import com.dordavel.channel.plugin.android.view.viewgroup.MaxWidthLinearLayout;

public final class ChPluginViewPushFullScreenBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the ScrollView cast from the view handed to bind, so the
   * layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set from a successful lookup in bind, so code using the
   * binding needs no null checks.
   */
  @NonNull
  public final AvatarLayout chAvatarPopUp;

  @NonNull
  public final FrameLayout chButtonPopUpClose;

  @NonNull
  public final FrameLayout chButtonPopUpLabelClose;

  @NonNull
  public final FrameLayout chButtonPopUpVolume;

  /**
   * Declared as FrameLayout. The lookup assigns to this type, so the layout element with this ID
   * must be a FrameLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout chImagePopUpImageMultiple;

  @NonNull
  public final AppCompatImageView chImagePopUpVolume;

  @NonNull
  public final LinearLayout chLayoutPopUpLinkButtons;

  @NonNull
  public final ConstraintLayout chLayoutPopupContentLayout;

  @NonNull
  public final ConstraintLayout chLayoutPopupProfileContentLayout;

  /**
   * Typed as the project's MaxWidthLinearLayout rather than a plain LinearLayout, so the layout
   * must use that class for this ID.
   */
  @NonNull
  public final MaxWidthLinearLayout chRootPopUp;

  @NonNull
  public final FileRowTextView chTextPopUpFileName;

  @NonNull
  public final AppCompatTextView chTextPopUpImageMultiple;

  @NonNull
  public final AppCompatTextView chTextPopUpName;

  @NonNull
  public final AppCompatTextView chTextPopUpTime;

  /**
   * Declared as ViewPager2. A layout element of another type with this ID makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ViewPager2 chViewPopUpMedia;

  @NonNull
  public final TextMessageView chViewPopUpMessage;

  /**
   * Reachable only through bind, which supplies sixteen non-null views from the same tree. The
   * constructor performs no checks.
   */
  private ChPluginViewPushFullScreenBinding(@NonNull ScrollView rootView,
      @NonNull AvatarLayout chAvatarPopUp, @NonNull FrameLayout chButtonPopUpClose,
      @NonNull FrameLayout chButtonPopUpLabelClose, @NonNull FrameLayout chButtonPopUpVolume,
      @NonNull FrameLayout chImagePopUpImageMultiple,
      @NonNull AppCompatImageView chImagePopUpVolume,
      @NonNull LinearLayout chLayoutPopUpLinkButtons,
      @NonNull ConstraintLayout chLayoutPopupContentLayout,
      @NonNull ConstraintLayout chLayoutPopupProfileContentLayout,
      @NonNull MaxWidthLinearLayout chRootPopUp, @NonNull FileRowTextView chTextPopUpFileName,
      @NonNull AppCompatTextView chTextPopUpImageMultiple, @NonNull AppCompatTextView chTextPopUpName,
      @NonNull AppCompatTextView chTextPopUpTime, @NonNull ViewPager2 chViewPopUpMedia,
      @NonNull TextMessageView chViewPopUpMessage) {
    this.rootView = rootView;
    this.chAvatarPopUp = chAvatarPopUp;
    this.chButtonPopUpClose = chButtonPopUpClose;
    this.chButtonPopUpLabelClose = chButtonPopUpLabelClose;
    this.chButtonPopUpVolume = chButtonPopUpVolume;
    this.chImagePopUpImageMultiple = chImagePopUpImageMultiple;
    this.chImagePopUpVolume = chImagePopUpVolume;
    this.chLayoutPopUpLinkButtons = chLayoutPopUpLinkButtons;
    this.chLayoutPopupContentLayout = chLayoutPopupContentLayout;
    this.chLayoutPopupProfileContentLayout = chLayoutPopupProfileContentLayout;
    this.chRootPopUp = chRootPopUp;
    this.chTextPopUpFileName = chTextPopUpFileName;
    this.chTextPopUpImageMultiple = chTextPopUpImageMultiple;
    this.chTextPopUpName = chTextPopUpName;
    this.chTextPopUpTime = chTextPopUpTime;
    this.chViewPopUpMedia = chViewPopUpMedia;
    this.chViewPopUpMessage = chViewPopUpMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no container layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. A
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_full_screen, parent, false);
    // The attach step dereferences parent, so attachToParent may be true only when a parent is
    // given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to the ID that failed. The lookups run in
    // declaration order, so an earlier missing view is reported before a later one.
    missingId: {
      id = R.id.ch_avatarPopUp;
      AvatarLayout chAvatarPopUp = rootView.findViewById(id);
      if (chAvatarPopUp == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpClose;
      FrameLayout chButtonPopUpClose = rootView.findViewById(id);
      if (chButtonPopUpClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpLabelClose;
      FrameLayout chButtonPopUpLabelClose = rootView.findViewById(id);
      if (chButtonPopUpLabelClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpVolume;
      FrameLayout chButtonPopUpVolume = rootView.findViewById(id);
      if (chButtonPopUpVolume == null) {
        break missingId;
      }

      id = R.id.ch_imagePopUpImageMultiple;
      FrameLayout chImagePopUpImageMultiple = rootView.findViewById(id);
      if (chImagePopUpImageMultiple == null) {
        break missingId;
      }

      id = R.id.ch_imagePopUpVolume;
      AppCompatImageView chImagePopUpVolume = rootView.findViewById(id);
      if (chImagePopUpVolume == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopUpLinkButtons;
      LinearLayout chLayoutPopUpLinkButtons = rootView.findViewById(id);
      if (chLayoutPopUpLinkButtons == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopupContentLayout;
      ConstraintLayout chLayoutPopupContentLayout = rootView.findViewById(id);
      if (chLayoutPopupContentLayout == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopupProfileContentLayout;
      ConstraintLayout chLayoutPopupProfileContentLayout = rootView.findViewById(id);
      if (chLayoutPopupProfileContentLayout == null) {
        break missingId;
      }

      id = R.id.ch_rootPopUp;
      MaxWidthLinearLayout chRootPopUp = rootView.findViewById(id);
      if (chRootPopUp == null) {
        break missingId;
      }

      id = R.id.ch_textPopUpFileName;
      FileRowTextView chTextPopUpFileName = rootView.findViewById(id);
      if (chTextPopUpFileName == null) {
        break missingId;
      }

      id = R.id.ch_textPopUpImageMultiple;
      AppCompatTextView chTextPopUpImageMultiple = rootView.findViewById(id);
      if (chTextPopUpImageMultiple == null) {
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
      ViewPager2 chViewPopUpMedia = rootView.findViewById(id);
      if (chViewPopUpMedia == null) {
        break missingId;
      }

      id = R.id.ch_viewPopUpMessage;
      TextMessageView chViewPopUpMessage = rootView.findViewById(id);
      if (chViewPopUpMessage == null) {
        break missingId;
      }

      // rootView is cast without a prior type check, so a non-ScrollView root throws
      // ClassCastException here after all lookups succeed.
      return new ChPluginViewPushFullScreenBinding((ScrollView) rootView, chAvatarPopUp,
          chButtonPopUpClose, chButtonPopUpLabelClose, chButtonPopUpVolume, chImagePopUpImageMultiple,
          chImagePopUpVolume, chLayoutPopUpLinkButtons, chLayoutPopupContentLayout,
          chLayoutPopupProfileContentLayout, chRootPopUp, chTextPopUpFileName,
          chTextPopUpImageMultiple, chTextPopUpName, chTextPopUpTime, chViewPopUpMedia,
          chViewPopUpMessage);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
