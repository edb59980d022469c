/*
 * Binds the chat-interaction layout, a LinearLayout root with twelve children that are looked up
 * by ID. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind. bind resolves the twelve children in a fixed order and stops at
 * the first absent ID, reporting it by resource name through a NullPointerException. The
 * constructor is private and only bind calls it, so every instance has all fields set to views
 * that were actually found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.round_corner.ChInverseRoundCornerLayout;

public final class ChPluginViewChatInteractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BezierButton chButtonChatInteractionAttach;

  /**
   * findViewById's result is cast to LinearLayout, so the view under this ID must be a
   * LinearLayout or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout chButtonChatInteractionMarketingSupportBot;

  @NonNull
  public final BezierButton chButtonChatInteractionSend;

  @NonNull
  public final ChatStartButton chButtonChatInteractionStartNewChat;

  @NonNull
  public final CardView chCardChatInteractionNonInput;

  @NonNull
  public final WatchedEditText chEditChatInteraction;

  @NonNull
  public final LinearLayout chLayoutChatInteractionInput;

  @NonNull
  public final ChBlurView chLayoutChatInteractionInputBackground;

  @NonNull
  public final ChInverseRoundCornerLayout chLayoutChatInteractionInputContent;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View chLayoutChatInteractionInputContentDummy;

  @NonNull
  public final CHTextView chTextChatInteractionBlocked;

  @NonNull
  public final CHTextView chTextChatInteractionClosed;

  private ChPluginViewChatInteractionBinding(@NonNull LinearLayout rootView,
      @NonNull BezierButton chButtonChatInteractionAttach,
      @NonNull LinearLayout chButtonChatInteractionMarketingSupportBot,
      @NonNull BezierButton chButtonChatInteractionSend,
      @NonNull ChatStartButton chButtonChatInteractionStartNewChat,
      @NonNull CardView chCardChatInteractionNonInput,
      @NonNull WatchedEditText chEditChatInteraction,
      @NonNull LinearLayout chLayoutChatInteractionInput,
      @NonNull ChBlurView chLayoutChatInteractionInputBackground,
      @NonNull ChInverseRoundCornerLayout chLayoutChatInteractionInputContent,
      @NonNull View chLayoutChatInteractionInputContentDummy,
      @NonNull CHTextView chTextChatInteractionBlocked,
      @NonNull CHTextView chTextChatInteractionClosed) {
    this.rootView = rootView;
    this.chButtonChatInteractionAttach = chButtonChatInteractionAttach;
    this.chButtonChatInteractionMarketingSupportBot = chButtonChatInteractionMarketingSupportBot;
    this.chButtonChatInteractionSend = chButtonChatInteractionSend;
    this.chButtonChatInteractionStartNewChat = chButtonChatInteractionStartNewChat;
    this.chCardChatInteractionNonInput = chCardChatInteractionNonInput;
    this.chEditChatInteraction = chEditChatInteraction;
    this.chLayoutChatInteractionInput = chLayoutChatInteractionInput;
    this.chLayoutChatInteractionInputBackground = chLayoutChatInteractionInputBackground;
    this.chLayoutChatInteractionInputContent = chLayoutChatInteractionInputContent;
    this.chLayoutChatInteractionInputContentDummy = chLayoutChatInteractionInputContentDummy;
    this.chTextChatInteractionBlocked = chTextChatInteractionBlocked;
    this.chTextChatInteractionClosed = chTextChatInteractionClosed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewChatInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewChatInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate does not attach the root; a non-null parent still supplies layout params
    // for it.
    View root = inflater.inflate(R.layout.ch_plugin_view_chat_interaction, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewChatInteractionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break hands the right ID to the error
    // path. For example, if the first five lookups succeed and ch_editChatInteraction is missing,
    // the message names that entry and the remaining six IDs are never searched.
    missingId: {
      id = R.id.ch_buttonChatInteractionAttach;
      // Each result is narrowed to the declared type at assignment. A view of a different class
      // under the ID throws a ClassCastException here rather than the missing-ID exception.
      BezierButton chButtonChatInteractionAttach = rootView.findViewById(id);
      if (chButtonChatInteractionAttach == null) {
        break missingId;
      }

      id = R.id.ch_buttonChatInteractionMarketingSupportBot;
      LinearLayout chButtonChatInteractionMarketingSupportBot = rootView.findViewById(id);
      if (chButtonChatInteractionMarketingSupportBot == null) {
        break missingId;
      }

      id = R.id.ch_buttonChatInteractionSend;
      BezierButton chButtonChatInteractionSend = rootView.findViewById(id);
      if (chButtonChatInteractionSend == null) {
        break missingId;
      }

      id = R.id.ch_buttonChatInteractionStartNewChat;
      ChatStartButton chButtonChatInteractionStartNewChat = rootView.findViewById(id);
      if (chButtonChatInteractionStartNewChat == null) {
        break missingId;
      }

      id = R.id.ch_cardChatInteractionNonInput;
      CardView chCardChatInteractionNonInput = rootView.findViewById(id);
      if (chCardChatInteractionNonInput == null) {
        break missingId;
      }

      id = R.id.ch_editChatInteraction;
      WatchedEditText chEditChatInteraction = rootView.findViewById(id);
      if (chEditChatInteraction == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatInteractionInput;
      LinearLayout chLayoutChatInteractionInput = rootView.findViewById(id);
      if (chLayoutChatInteractionInput == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatInteractionInputBackground;
      ChBlurView chLayoutChatInteractionInputBackground = rootView.findViewById(id);
      if (chLayoutChatInteractionInputBackground == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatInteractionInputContent;
      ChInverseRoundCornerLayout chLayoutChatInteractionInputContent = rootView.findViewById(id);
      if (chLayoutChatInteractionInputContent == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatInteractionInputContentDummy;
      // This view is required too: if it is missing, binding is aborted like for any other child.
      View chLayoutChatInteractionInputContentDummy = rootView.findViewById(id);
      if (chLayoutChatInteractionInputContentDummy == null) {
        break missingId;
      }

      id = R.id.ch_textChatInteractionBlocked;
      CHTextView chTextChatInteractionBlocked = rootView.findViewById(id);
      if (chTextChatInteractionBlocked == null) {
        break missingId;
      }

      id = R.id.ch_textChatInteractionClosed;
      CHTextView chTextChatInteractionClosed = rootView.findViewById(id);
      if (chTextChatInteractionClosed == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; the cast requires a LinearLayout root.
      return new ChPluginViewChatInteractionBinding((LinearLayout) rootView,
          chButtonChatInteractionAttach, chButtonChatInteractionMarketingSupportBot,
          chButtonChatInteractionSend, chButtonChatInteractionStartNewChat,
          chCardChatInteractionNonInput, chEditChatInteraction, chLayoutChatInteractionInput,
          chLayoutChatInteractionInputBackground, chLayoutChatInteractionInputContent,
          chLayoutChatInteractionInputContentDummy, chTextChatInteractionBlocked,
          chTextChatInteractionClosed);
    }
    // The resource name gives the message the package, type and entry of the failed ID instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
