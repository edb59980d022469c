/*
 * Gives typed access to the views of a browser layout: a WebView, a ProgressBar, several
 * TextViews, a LinearLayout container and six ImageViews. inflate builds the tree from
 * R.layout.ch_plugin_activity_web_view and, like a direct call to bind on an existing tree, ends
 * in bind. bind looks up all twelve views in turn and passes them to the private constructor. An
 * instance keeps final references to one tree, and bind either returns a complete object or
 * throws.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginActivityWebViewBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree. It is not looked up, only cast, so the layout's root must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chButtonWebViewBack;

  @NonNull
  public final ImageView chButtonWebViewMore;

  @NonNull
  public final ImageView chLayoutButtonWebViewNextPage;

  @NonNull
  public final ImageView chLayoutButtonWebViewPreviousPage;

  @NonNull
  public final ImageView chLayoutButtonWebViewRefresh;

  @NonNull
  public final ImageView chLayoutButtonWebViewShareUrl;

  @NonNull
  public final LinearLayout chLayoutWebViewTitle;

  @NonNull
  public final ProgressBar chProgressWebView;

  @NonNull
  public final TextView chTextWebViewLoading;

  @NonNull
  public final TextView chTextWebViewTitle;

  @NonNull
  public final TextView chTextWebViewUrl;

  @NonNull
  public final WebView chWebView;

  /**
   * Private, so only bind creates instances, after it has checked every reference. The constructor
   * stores the references without checking them.
   */
  private ChPluginActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chButtonWebViewBack, @NonNull ImageView chButtonWebViewMore,
      @NonNull ImageView chLayoutButtonWebViewNextPage,
      @NonNull ImageView chLayoutButtonWebViewPreviousPage,
      @NonNull ImageView chLayoutButtonWebViewRefresh,
      @NonNull ImageView chLayoutButtonWebViewShareUrl, @NonNull LinearLayout chLayoutWebViewTitle,
      @NonNull ProgressBar chProgressWebView, @NonNull TextView chTextWebViewLoading,
      @NonNull TextView chTextWebViewTitle, @NonNull TextView chTextWebViewUrl,
      @NonNull WebView chWebView) {
    this.rootView = rootView;
    this.chButtonWebViewBack = chButtonWebViewBack;
    this.chButtonWebViewMore = chButtonWebViewMore;
    this.chLayoutButtonWebViewNextPage = chLayoutButtonWebViewNextPage;
    this.chLayoutButtonWebViewPreviousPage = chLayoutButtonWebViewPreviousPage;
    this.chLayoutButtonWebViewRefresh = chLayoutButtonWebViewRefresh;
    this.chLayoutButtonWebViewShareUrl = chLayoutButtonWebViewShareUrl;
    this.chLayoutWebViewTitle = chLayoutWebViewTitle;
    this.chProgressWebView = chProgressWebView;
    this.chTextWebViewLoading = chTextWebViewLoading;
    this.chTextWebViewTitle = chTextWebViewTitle;
    this.chTextWebViewUrl = chTextWebViewUrl;
    this.chWebView = chWebView;
  }

  /**
   * Returns the root typed as LinearLayout instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ChPluginActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, because attaching there would
   * make inflate return the parent instead of the layout root that bind expects. The parent is
   * still used for layout parameters, and the root is added to it afterwards. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ChPluginActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_plugin_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result, which breaks out of this labeled block,
    // leaves id pointing at the absent view. Only the first absent view in this order is reported.
    // For example, if both ch_progressWebView and ch_webView are absent, the message names
    // ch_progressWebView.
    missingId: {
      id = R.id.ch_buttonWebViewBack;
      ImageView chButtonWebViewBack = rootView.findViewById(id);
      if (chButtonWebViewBack == null) {
        break missingId;
      }

      id = R.id.ch_buttonWebViewMore;
      ImageView chButtonWebViewMore = rootView.findViewById(id);
      if (chButtonWebViewMore == null) {
        break missingId;
      }

      id = R.id.ch_layoutButtonWebViewNextPage;
      ImageView chLayoutButtonWebViewNextPage = rootView.findViewById(id);
      if (chLayoutButtonWebViewNextPage == null) {
        break missingId;
      }

      id = R.id.ch_layoutButtonWebViewPreviousPage;
      ImageView chLayoutButtonWebViewPreviousPage = rootView.findViewById(id);
      if (chLayoutButtonWebViewPreviousPage == null) {
        break missingId;
      }

      id = R.id.ch_layoutButtonWebViewRefresh;
      ImageView chLayoutButtonWebViewRefresh = rootView.findViewById(id);
      if (chLayoutButtonWebViewRefresh == null) {
        break missingId;
      }

      id = R.id.ch_layoutButtonWebViewShareUrl;
      ImageView chLayoutButtonWebViewShareUrl = rootView.findViewById(id);
      if (chLayoutButtonWebViewShareUrl == null) {
        break missingId;
      }

      id = R.id.ch_layoutWebViewTitle;
      LinearLayout chLayoutWebViewTitle = rootView.findViewById(id);
      if (chLayoutWebViewTitle == null) {
        break missingId;
      }

      id = R.id.ch_progressWebView;
      ProgressBar chProgressWebView = rootView.findViewById(id);
      if (chProgressWebView == null) {
        break missingId;
      }

      id = R.id.ch_textWebViewLoading;
      TextView chTextWebViewLoading = rootView.findViewById(id);
      if (chTextWebViewLoading == null) {
        break missingId;
      }

      id = R.id.ch_textWebViewTitle;
      TextView chTextWebViewTitle = rootView.findViewById(id);
      if (chTextWebViewTitle == null) {
        break missingId;
      }

      id = R.id.ch_textWebViewUrl;
      TextView chTextWebViewUrl = rootView.findViewById(id);
      if (chTextWebViewUrl == null) {
        break missingId;
      }

      id = R.id.ch_webView;
      WebView chWebView = rootView.findViewById(id);
      if (chWebView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ChPluginActivityWebViewBinding((LinearLayout) rootView, chButtonWebViewBack,
          chButtonWebViewMore, chLayoutButtonWebViewNextPage, chLayoutButtonWebViewPreviousPage,
          chLayoutButtonWebViewRefresh, chLayoutButtonWebViewShareUrl, chLayoutWebViewTitle,
          chProgressWebView, chTextWebViewLoading, chTextWebViewTitle, chTextWebViewUrl, chWebView);
    }
    // Converts the ID to its package:type/entry resource name, so the message is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
