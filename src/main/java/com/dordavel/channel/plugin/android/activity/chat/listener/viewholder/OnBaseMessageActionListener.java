/*
 * ChatAdapter hands one listener, which may be null, to every host and user message holder. Sent
 * messages come as ChatMessageItem, unsent items to resend as SendItem, and avatar taps as the
 * Person.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import io.channel.plugin.android.model.entity.Form;
import io.channel.plugin.android.model.entity.Person;

/**
 * What a message row asks of the screen.
 */
public interface OnBaseMessageActionListener {
    void onMessageLongClick(ChatMessageItem item);

    void onResendClick(SendItem item);

    void onActionButtonClick(ChatMessageItem item, int index);

    void onSubmitForm(ChatMessageItem item, Form form);

    void onTranslateClick(ChatMessageItem item);

    void onUndoTranslateClick(ChatMessageItem item);

    void onAvatarClick(Person person);
}
