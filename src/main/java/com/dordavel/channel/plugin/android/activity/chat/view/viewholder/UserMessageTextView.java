/*
 * Message bubble variant whose background takes the selector's color on each initViews and whose
 * corner shape varies the second and third radius arguments.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;

import io.channel.plugin.android.selector.ColorSelector;

public class UserMessageTextView extends AbsMessageTextView {
  public UserMessageTextView(Context context) {
    super(context);
  }

  public UserMessageTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public UserMessageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void initViews() {
    super.initViews();
    // This is set after super.initViews, so each rebinding starts from the selector's current
    // color and replaces any earlier setBackColor.
    bubbleView.setBackColor(ColorSelector.getSafeColor());
  }

  @Override protected int getLayoutId() {
    return R.layout.ch_holder_item_text_user;
  }

  @Override public void setBubbleStyle(MessageRenderOptions messageRenderOptions) {
    // Example: a message joined only to the one below gets common, common, connector, common.
    bubbleView.setRoundCornerRadius(
      cornerRadius,
      messageRenderOptions.connectBubbleToTop() ? connectorCornerRadius : cornerRadius,
      messageRenderOptions.connectBubbleToBottom() ? connectorCornerRadius : cornerRadius,
      cornerRadius
    );
  }
}
