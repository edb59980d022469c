/*
 * Binds the views of the ch_component_text_field layout to typed fields, so callers reach the edit
 * text, the click wrapper, the inner border layout and the left and right content rows without
 * doing their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID and creates the instance only when every one is present; otherwise it
 * throws, naming the first ID that was not found. The root must be a ChBorderLayout, and it is
 * exposed both through getRoot and as chLayoutTextFieldOuter.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public final class ChComponentTextFieldBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final AppCompatEditText chEditTextField;

  @NonNull
  public final FrameLayout chLayoutTextFieldClickWrapper;

  @NonNull
  public final ChBorderLayout chLayoutTextFieldInner;

  @NonNull
  public final LinearLayout chLayoutTextFieldLeftContent;

  /**
   * This is the same object as the root view: bind takes it from the cast root instead of looking
   * it up by ID, so it can never be reported missing.
   */
  @NonNull
  public final ChBorderLayout chLayoutTextFieldOuter;

  @NonNull
  public final LinearLayout chLayoutTextFieldRightContent;

  private ChComponentTextFieldBinding(@NonNull ChBorderLayout rootView,
      @NonNull AppCompatEditText chEditTextField,
      @NonNull FrameLayout chLayoutTextFieldClickWrapper,
      @NonNull ChBorderLayout chLayoutTextFieldInner,
      @NonNull LinearLayout chLayoutTextFieldLeftContent,
      @NonNull ChBorderLayout chLayoutTextFieldOuter,
      @NonNull LinearLayout chLayoutTextFieldRightContent) {
    this.rootView = rootView;
    this.chEditTextField = chEditTextField;
    this.chLayoutTextFieldClickWrapper = chLayoutTextFieldClickWrapper;
    this.chLayoutTextFieldInner = chLayoutTextFieldInner;
    this.chLayoutTextFieldLeftContent = chLayoutTextFieldLeftContent;
    this.chLayoutTextFieldOuter = chLayoutTextFieldOuter;
    this.chLayoutTextFieldRightContent = chLayoutTextFieldRightContent;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComponentTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComponentTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. The view is
    // attached by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ch_component_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComponentTextFieldBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view not found.
    // For example, if the first two lookups succeed, it ends on ch_layoutTextFieldInner.
    int id;
    missingId: {
      id = R.id.ch_editTextField;
      AppCompatEditText chEditTextField = rootView.findViewById(id);
      if (chEditTextField == null) {
        break missingId;
      }

      id = R.id.ch_layoutTextFieldClickWrapper;
      FrameLayout chLayoutTextFieldClickWrapper = rootView.findViewById(id);
      if (chLayoutTextFieldClickWrapper == null) {
        break missingId;
      }

      id = R.id.ch_layoutTextFieldInner;
      ChBorderLayout chLayoutTextFieldInner = rootView.findViewById(id);
      if (chLayoutTextFieldInner == null) {
        break missingId;
      }

      id = R.id.ch_layoutTextFieldLeftContent;
      LinearLayout chLayoutTextFieldLeftContent = rootView.findViewById(id);
      if (chLayoutTextFieldLeftContent == null) {
        break missingId;
      }

      ChBorderLayout chLayoutTextFieldOuter = (ChBorderLayout) rootView;

      id = R.id.ch_layoutTextFieldRightContent;
      LinearLayout chLayoutTextFieldRightContent = rootView.findViewById(id);
      if (chLayoutTextFieldRightContent == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the root is not a ChBorderLayout. Reaching this
      // line means all five looked-up views exist.
      return new ChComponentTextFieldBinding((ChBorderLayout) rootView, chEditTextField,
          chLayoutTextFieldClickWrapper, chLayoutTextFieldInner, chLayoutTextFieldLeftContent,
          chLayoutTextFieldOuter, chLayoutTextFieldRightContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
