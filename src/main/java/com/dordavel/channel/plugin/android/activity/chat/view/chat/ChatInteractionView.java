/*
 * Holds the chat's input area and its non-input card, and forwards user actions to one optional
 * listener. The constructor wires the edit text and buttons, then calls setState(NORMAL), so a
 * fresh view shows the input with send disabled. Text changes enable send only for non-blank text,
 * and a send trims the text, clears the field and hands the text over. setState hides the
 * marketing button, so setMarketingSupportBotVisible must be called after it to keep the button
 * shown.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.databinding.ChPluginViewChatInteractionBinding;
import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

/**
 * The bottom of the chat: the text input with attach and send buttons, or, when the chat takes no
 * more text, a card saying why.
 */
public class ChatInteractionView extends FrameLayout {

    public interface OnChatInteractionListener {
        void onSendClick(String text);

        void onAttachClick();

        void onTextChange(boolean hasText);

        void onMarketingSupportBotClick();
    }

    private final ChPluginViewChatInteractionBinding binding;
    @Nullable private OnChatInteractionListener listener;

    public ChatInteractionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ChPluginViewChatInteractionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.chButtonChatInteractionAttach.setLeftIcon(R.drawable.ch_icon_clip);
        binding.chButtonChatInteractionSend.setLeftIcon(R.drawable.ch_icon_forward);
        // Stays disabled until the text watcher sees non-blank text, since the field starts empty.
        binding.chButtonChatInteractionSend.setEnabled(false);
        binding.chTextChatInteractionClosed.setTextKey("ch.chat.closed");
        this.<CHTextView>findViewById(R.id.ch_textChatInteractionMarketingSupportBot).setTextKey("ch.chat.marketing_support_bot");

        binding.chEditChatInteraction.setWatchedTextChangedListener(text -> {
            // Whitespace-only text counts as empty: "  " leaves send disabled and reports false.
            boolean hasText = !text.trim().isEmpty();
            binding.chButtonChatInteractionSend.setEnabled(hasText);
            if (listener != null) {
                listener.onTextChange(hasText);
            }
        });
        binding.chButtonChatInteractionSend.setOnClickListener(v -> {
            // Trims again at click time, so " hi " is sent as "hi". With no listener set, nothing
            // is cleared or sent.
            String text = binding.chEditChatInteraction.getText() != null
                    ? binding.chEditChatInteraction.getText().toString().trim()
                    : "";
            if (!text.isEmpty() && listener != null) {
                binding.chEditChatInteraction.setText(null);
                listener.onSendClick(text);
            }
        });
        binding.chButtonChatInteractionAttach.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAttachClick();
            }
        });
        binding.chButtonChatInteractionMarketingSupportBot.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMarketingSupportBotClick();
            }
        });
        setState(ChatInteractionState.NORMAL);
    }

    public void setListener(@Nullable OnChatInteractionListener listener) {
        this.listener = listener;
    }

    public void setText(@Nullable String text) {
        binding.chEditChatInteraction.setText(text);
    }

    /**
     * NORMAL shows only the input, CLOSED shows the card with its closed text, and any other state
     * shows neither. The blocked text, new-chat button and marketing button are hidden in every
     * state.
     */
    public void setState(ChatInteractionState state) {
        Views.setVisibility(binding.chLayoutChatInteractionInput, state == ChatInteractionState.NORMAL);
        Views.setVisibility(binding.chCardChatInteractionNonInput, state == ChatInteractionState.CLOSED);
        Views.setVisibility(binding.chTextChatInteractionClosed, state == ChatInteractionState.CLOSED);
        Views.setVisibility(binding.chTextChatInteractionBlocked, false);
        Views.setVisibility(binding.chButtonChatInteractionStartNewChat, false);
        Views.setVisibility(binding.chButtonChatInteractionMarketingSupportBot, false);
    }

    /**
     * The button that starts the support bot of a chat a marketing message opened.
     */
    public void setMarketingSupportBotVisible(boolean visible) {
        // Touches only the marketing button; a later setState call hides it again.
        Views.setVisibility(binding.chButtonChatInteractionMarketingSupportBot, visible);
    }
}
