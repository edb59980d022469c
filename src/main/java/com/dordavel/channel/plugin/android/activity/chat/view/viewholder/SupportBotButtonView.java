/*
 * Tappable button for one support-bot choice that draws its own pressed state and reports taps
 * with its position. The constructor inflates the layout, stores the index and listener, and shows
 * the button text after passing it through MessageParserUtils.parseText. onTouch handles every
 * touch: it switches colors through changeColor and calls the listener with a null first argument
 * and the stored index.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnActionButtonContentActionListener;
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

import io.channel.plugin.android.selector.ColorSelector;
import io.channel.plugin.android.util.MessageParserUtils;

public class SupportBotButtonView extends FrameLayout implements View.OnTouchListener {

  /**
   * White is the unpressed background. The unpressed text and border colors are loaded from
   * resources in the constructor.
   */
  private int defaultBackColor = Color.WHITE;
  private int defaultTextColor;
  private int defaultBorderColor;
  private ChBorderLayout borderActionButton;
  private TextView textSupportBotButton;
  /**
   * Position of this button among its siblings, passed back unchanged in each click report.
   */
  int index;
  @Nullable private OnActionButtonContentActionListener listener;

  public SupportBotButtonView(Context context,
    @NonNull SupportBotButton supportBotButton,
    int index,
    @Nullable OnActionButtonContentActionListener listener) {
    super(context);
    this.index = index;
    this.listener = listener;

    LayoutInflater.from(context).inflate(R.layout.ch_holder_item_action_button, this);

    this.borderActionButton = findViewById(R.id.ch_borderActionButton);
    this.textSupportBotButton = findViewById(R.id.ch_textSupportBotButton);

    this.defaultTextColor = ResUtils.getColor(context, R.color.ch_txt_black_darkest);
    this.defaultBorderColor = ResUtils.getColor(context, R.color.ch_bdr_black_light);

    // The view is its own touch listener, so press feedback and click detection both go through
    // onTouch and not through a click listener.
    setOnTouchListener(this);
    textSupportBotButton.setText(MessageParserUtils.parseText(supportBotButton.getText()).toString());
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // DOWN draws the pressed color and CANCEL only restores it; a click is reported only on an UP
    // inside the button.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        changeColor(true);
        break;
      case MotionEvent.ACTION_CANCEL:
        changeColor(false);
        break;
      case MotionEvent.ACTION_UP:
        changeColor(false);
        // The bounds are half-open: a finger lifted at x equal to the width counts as outside, so
        // no click is reported.
        if (listener != null
            && event.getX() >= 0 && event.getX() < v.getWidth()
            && event.getY() >= 0 && event.getY() < v.getHeight()) {
          listener.onActionButtonClick(null, index);
        }
        break;
      default:
        break;
    }
    // Returning true consumes every event, so the view keeps getting the gesture through to UP or
    // CANCEL.
    return true;
  }

  private void changeColor(boolean isClicked) {
    // The pressed state uses the selector's color for both border and background, with its
    // matching text color. Releasing goes back to the stored defaults.
    borderActionButton.setBorderColor(isClicked ? ColorSelector.getSafeColor() : defaultBorderColor);
    borderActionButton.setBackColor(isClicked ? ColorSelector.getSafeColor() : defaultBackColor);
    textSupportBotButton.setTextColor(isClicked ? ColorSelector.getTextColor() : defaultTextColor);
  }
}
