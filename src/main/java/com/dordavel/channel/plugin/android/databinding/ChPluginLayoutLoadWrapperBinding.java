/*
 * Inflates the load-wrapper layout and keeps its child views in final fields, so callers can reach
 * them without looking them up again. Both inflate overloads end in bind. bind finds six children
 * by ID in a fixed order, then reuses the root itself as the seventh view. A child that cannot be
 * found stops construction with an exception naming its resource entry, so every binding holds
 * non-null views. The root must be a FrameLayout; any other root type fails with a
 * ClassCastException in bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

public final class ChPluginLayoutLoadWrapperBinding implements ViewBinding {
  /**
   * Same object as chRootLoadWrapper; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorRefreshView chErrorLoadWrapperDefault;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperContent;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperEmpty;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperError;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperProgress;

  @NonNull
  public final CircularProgressView chProgressLoadWrapperDefault;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to one FrameLayout.
   */
  @NonNull
  public final FrameLayout chRootLoadWrapper;

  private ChPluginLayoutLoadWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorRefreshView chErrorLoadWrapperDefault,
      @NonNull FrameLayout chLayoutLoadWrapperContent,
      @NonNull FrameLayout chLayoutLoadWrapperEmpty,
      @NonNull FrameLayout chLayoutLoadWrapperError,
      @NonNull FrameLayout chLayoutLoadWrapperProgress,
      @NonNull CircularProgressView chProgressLoadWrapperDefault,
      @NonNull FrameLayout chRootLoadWrapper) {
    this.rootView = rootView;
    this.chErrorLoadWrapperDefault = chErrorLoadWrapperDefault;
    this.chLayoutLoadWrapperContent = chLayoutLoadWrapperContent;
    this.chLayoutLoadWrapperEmpty = chLayoutLoadWrapperEmpty;
    this.chLayoutLoadWrapperError = chLayoutLoadWrapperError;
    this.chLayoutLoadWrapperProgress = chLayoutLoadWrapperProgress;
    this.chProgressLoadWrapperDefault = chProgressLoadWrapperDefault;
    this.chRootLoadWrapper = chRootLoadWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the root, while a non-null parent still supplies
    // its layout params; attaching happens separately below, only when requested.
    View root = inflater.inflate(R.layout.ch_plugin_layout_load_wrapper, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the view that
    // was missing. For example, if the first two lookups succeed and the third returns null, id
    // still holds R.id.ch_layoutLoadWrapperEmpty when control reaches the throw, and no later ID
    // is searched.
    missingId: {
      id = R.id.ch_errorLoadWrapperDefault;
      // findViewById searches rootView and all its descendants, so the child may sit at any depth
      // under the root.
      ErrorRefreshView chErrorLoadWrapperDefault = rootView.findViewById(id);
      if (chErrorLoadWrapperDefault == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperContent;
      FrameLayout chLayoutLoadWrapperContent = rootView.findViewById(id);
      if (chLayoutLoadWrapperContent == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperEmpty;
      FrameLayout chLayoutLoadWrapperEmpty = rootView.findViewById(id);
      if (chLayoutLoadWrapperEmpty == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperError;
      FrameLayout chLayoutLoadWrapperError = rootView.findViewById(id);
      if (chLayoutLoadWrapperError == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperProgress;
      FrameLayout chLayoutLoadWrapperProgress = rootView.findViewById(id);
      if (chLayoutLoadWrapperProgress == null) {
        break missingId;
      }

      id = R.id.ch_progressLoadWrapperDefault;
      CircularProgressView chProgressLoadWrapperDefault = rootView.findViewById(id);
      if (chProgressLoadWrapperDefault == null) {
        break missingId;
      }

      // The root doubles as the ch_rootLoadWrapper view. The cast throws a ClassCastException if
      // the inflated root is not a FrameLayout.
      FrameLayout chRootLoadWrapper = (FrameLayout) rootView;

      return new ChPluginLayoutLoadWrapperBinding((FrameLayout) rootView,
          chErrorLoadWrapperDefault, chLayoutLoadWrapperContent, chLayoutLoadWrapperEmpty,
          chLayoutLoadWrapperError, chLayoutLoadWrapperProgress, chProgressLoadWrapperDefault,
          chRootLoadWrapper);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
