/*
 * A frame layout that inflates its chat-start layout into itself. It has only the attribute
 * constructor, so it is made from XML or with an AttributeSet.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChPluginViewChatStartBinding;

/**
 * "Start a new chat", offered where the current chat takes no more text.
 */
public class ChatStartButton extends FrameLayout {

    private final ChPluginViewChatStartBinding binding;

    public ChatStartButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ChPluginViewChatStartBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
