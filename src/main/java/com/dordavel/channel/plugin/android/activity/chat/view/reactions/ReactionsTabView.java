/*
 * Shows one reaction tab: an emoji image fetched by name and a count label, both found in a layout
 * inflated into this frame. Callers fill it with bind and may then change the count's weight with
 * setBold. Each of these touches only its own child, so they can run in any order.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.reactions;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;

public class ReactionsTabView extends FrameLayout {

  private Context context;

  private AppCompatImageView imageReactionItem;
  private TextView textReactionItemCount;

  public ReactionsTabView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public ReactionsTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  @Initializer
  private void init(Context context) {
    // Inflating with this frame as root attaches the layout's children directly under it, which is
    // why the lookups below run on this view.
    LayoutInflater.from(context).inflate(R.layout.ch_view_reactions_tab, this);

    this.context = context;
    this.imageReactionItem = findViewById(R.id.ch_imageReactionItem);
    this.textReactionItemCount = findViewById(R.id.ch_textReactionItemCount);
  }

  public void bind(String emojiName, @Nullable Integer viewCount) {
    // The emoji name is URL-encoded before it goes into the image path, so names with spaces or
    // symbols still form a valid request.
    GlideManager.with(context)
      .load(String.format("https://cf.channel.io/asset/emoji/images/44/%s.png", AssetUtils.urlEncode(emojiName)))
      .centerCrop()
      .dontAnimate()
      .cacheOrigin()
      .into(imageReactionItem);

    // A null count is shown as the formatting of zero.
    textReactionItemCount.setText(Utils.getCount(viewCount != null ? viewCount : 0, false));
  }

  public void setBold(boolean bold) {
    textReactionItemCount.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }
}
