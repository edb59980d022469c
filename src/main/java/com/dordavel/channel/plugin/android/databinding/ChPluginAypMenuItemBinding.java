/*
 * Gives typed access to the single text view in one menu entry layout, whose root is a
 * LinearLayout. Both inflate methods funnel into bind, which finds that view by id and throws with
 * its resource name if it is absent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginAypMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chTextAypMenuItem;

  private ChPluginAypMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chTextAypMenuItem) {
    this.rootView = rootView;
    this.chTextAypMenuItem = chTextAypMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginAypMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginAypMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get LayoutParams, and adds the root afterward when
    // attachToParent is true; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_ayp_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginAypMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ch_textAypMenuItem;
      TextView chTextAypMenuItem = rootView.findViewById(id);
      if (chTextAypMenuItem == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ChPluginAypMenuItemBinding((LinearLayout) rootView, chTextAypMenuItem);
    }
    // id still holds the text view's id here, because that is the only lookup that can reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
