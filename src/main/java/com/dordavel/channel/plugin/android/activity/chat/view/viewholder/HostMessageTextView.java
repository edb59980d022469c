/*
 * Message bubble variant that adds a translation view to the base layout and passes undo clicks
 * and translation state straight through to it. Its corner shape varies the first and fourth
 * radius arguments, and the middle two stay at the common radius.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.enumerate.TranslationState;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.feature.chat.view.TranslationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HostMessageTextView extends AbsMessageTextView {

  private TranslationView translationView;

  public HostMessageTextView(Context context) {
    super(context);
  }

  public HostMessageTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public HostMessageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected int getLayoutId() {
    return R.layout.ch_holder_item_text_host;
  }

  @Initializer
  @Override
  protected void onInit(View view) {
    // onInit runs from the superclass constructor, before this class's fields are initialized.
    // translationView has no initializer, so the value set here is not overwritten afterwards.
    this.translationView = view.findViewById(R.id.ch_viewMessageHolderHostTranslation);
  }

  public void setOnUndoClickListener(Function0<Unit> listener) {
    this.translationView.setOnUndoClickListener(listener);
  }

  public void setTranslationState(TranslationState state) {
    this.translationView.setState(state);
  }

  @Override public void setBubbleStyle(MessageRenderOptions messageRenderOptions) {
    // Example: a message joined to the one above but not the one below gets connector, common,
    // common, common.
    bubbleView.setRoundCornerRadius(
      messageRenderOptions.connectBubbleToTop() ? connectorCornerRadius : cornerRadius,
      cornerRadius,
      cornerRadius,
      messageRenderOptions.connectBubbleToBottom() ? connectorCornerRadius : cornerRadius
    );
  }
}
