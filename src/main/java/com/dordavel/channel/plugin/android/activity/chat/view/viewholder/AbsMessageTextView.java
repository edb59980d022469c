/*
 * Base for a chat message bubble that can show plain text or blocks, a row of link buttons and a
 * deleted-message notice. The constructors inflate the layout chosen by the subclass through
 * getLayoutId, look up the shared children, then call onInit so the subclass can find its own
 * views. A binding pass starts with initViews, which hides everything and clears the buttons; each
 * setter then makes only its own child visible, and setBubbleStyle picks the corner radii.
 * initViews leaves the root view itself GONE, and none of the setters here shows it again.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnLinkButtonContentActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.enumerate.ButtonColor;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout;

import java.util.List;

public abstract class AbsMessageTextView extends LinearLayout {
  protected ChRoundCornerLayout bubbleView;
  private TextMessageView textMessage;
  private LinearLayout layoutLinkButtons;
  private TextView textDelete;
  @Nullable private OnLinkButtonContentActionListener listener;

  /**
   * Field initializers run after the LinearLayout constructor returns, so getContext() is already
   * set here. Subclasses use the connector radius on a side that joins a neighbouring bubble and
   * the common radius everywhere else.
   */
  protected final float connectorCornerRadius = ResUtils.getDimen(getContext(), R.dimen.ch_chat_message_bubble_context_radius);
  protected final float cornerRadius = ResUtils.getDimen(getContext(), R.dimen.ch_chat_message_common_radius);

  public AbsMessageTextView(Context context) {
    super(context);

    init(context);
  }

  public AbsMessageTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    init(context);
  }

  public AbsMessageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context);
  }

  /**
   * This runs inside the superclass constructor chain, before any subclass field initializers
   * execute. getLayoutId and onInit must therefore not rely on subclass fields already being set.
   */
  private void init(Context context) {
    View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    bubbleView = view.findViewById(R.id.ch_viewMessageHolderBubble);
    layoutLinkButtons = view.findViewById(R.id.ch_layoutMessageHolderLinkButtons);
    textMessage = view.findViewById(R.id.ch_textMessageHolder);
    textDelete = view.findViewById(R.id.ch_textMessageHolderDelete);

    onInit(view);
  }

  public void setLinkButtonActionListener(@Nullable OnLinkButtonContentActionListener listener) {
    this.listener = listener;
  }

  public void setText(@NonNull CharSequence text) {
    textMessage.setVisibility(VISIBLE);
    textMessage.setText(text);
  }

  public void setBlocks(@NonNull List<Block> blocks) {
    textMessage.setVisibility(VISIBLE);
    textMessage.setBlocks(blocks);
  }

  public void setLinkButtons(@NonNull List<Button> buttons) {
    layoutLinkButtons.setVisibility(VISIBLE);
    // Buttons are added after whatever the container already holds; only resetLinkButtons, reached
    // through initViews, removes earlier ones. Each click reads listener when it happens, so a
    // listener set after binding still gets the event.
    Stream.of(buttons).forEach(button -> {
      MessageLinkButtonView linkButtonView = new MessageLinkButtonView(getContext());
      linkButtonView.setText(button.getTitle());
      if (button.getColorVariant() != null) {
        linkButtonView.setMessageButtonColor(ButtonColor.fromString(button.getColorVariant()));
      }
      linkButtonView.setOnClickListener(v -> {
        if (listener != null) {
          listener.onLinkButtonClick(button.getUrl());
        }
      });
      // After notifying the listener, returning false leaves the long press unconsumed.
      linkButtonView.setOnLongClickListener(v -> {
        if (listener != null) {
          listener.onLinkButtonLongClick();
        }
        return false;
      });
      layoutLinkButtons.addView(linkButtonView);
    });
  }

  public void setDelete() {
    textDelete.setText(ResUtils.getString(getContext(), "ch.message.deleted"));
    textDelete.setVisibility(VISIBLE);
  }

  /**
   * The null checks cover a subclass layout that lacks one of these ids, since findViewById then
   * returns null.
   */
  public void initViews() {
    setVisibility(GONE);
    if (textMessage != null) {
      textMessage.setVisibility(GONE);
    }
    if (layoutLinkButtons != null) {
      resetLinkButtons();
    }
    if (textDelete != null) {
      textDelete.setVisibility(GONE);
    }
  }

  private void resetLinkButtons() {
    if (layoutLinkButtons != null) {
      layoutLinkButtons.setVisibility(GONE);
      layoutLinkButtons.removeAllViews();
    }
  }

  public void setBackColor(@ColorInt int backColor) {
    bubbleView.setBackColor(backColor);
  }

  public abstract void setBubbleStyle(MessageRenderOptions messageRenderOptions);

  protected abstract int getLayoutId();

  protected void onInit(View view) {}
}
