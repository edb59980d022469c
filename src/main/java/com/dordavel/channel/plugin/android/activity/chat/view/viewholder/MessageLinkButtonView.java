/*
 * Link button styled for message bubbles: setDefaultTheme gives it a dark text color, a light
 * border color and a thin border.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.button.LinkButton;

public class MessageLinkButtonView extends LinkButton {

  private static final int POPUP_LINK_BUTTON_BORDER_WIDTH = 1;

  public MessageLinkButtonView(@NonNull Context context) {
    super(context);
  }

  public MessageLinkButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MessageLinkButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void setDefaultTheme() {
    setTextColor(ResUtils.getColor(R.color.ch_txt_black_darker));
    setBorderColor(ResUtils.getColor(R.color.ch_bdr_black_light));
    // The constant goes through Utils.dpToPx, so the value 1 is read as a dp width and not as raw
    // pixels.
    setBorderWidth(Utils.dpToPx(POPUP_LINK_BUTTON_BORDER_WIDTH));
  }
}
