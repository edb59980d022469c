/*
 * Wraps a server message for the chat list, taking its id, time and row type from the message. It
 * also holds state the screen adds: the translation state and text, and the form state and errors.
 * ChatAdapter.updateMessage puts a fresh item in place when a message changes, so this state goes
 * back to its defaults.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.enumerate.TranslationState;
import com.dordavel.channel.plugin.android.model.rest.Message;

import io.channel.plugin.android.feature.chat.enumerate.FormState;

import java.util.Map;

/**
 * A sent message, with what the screen adds to it: its translation and the state of its form.
 */
public class ChatMessageItem implements MessageItem {

    private final Message message;
    /**
     * UNKNOWN until setTranslation is called.
     */
    private TranslationState translationState = TranslationState.UNKNOWN;
    @Nullable private CharSequence translatedText;
    private FormState formState = FormState.EDITING;
    @Nullable private Map<Integer, String> formErrors;

    public ChatMessageItem(Message message) {
        this.message = message;
        // A message without a form keeps EDITING; a form already submitted starts COMPLETE.
        if (message.getForm() != null && message.getForm().getSubmitted()) {
            formState = FormState.COMPLETE;
        }
    }

    public Message getMessage() {
        return message;
    }

    @Override
    public String getId() {
        return message.getId();
    }

    @Override
    public long getCreatedAt() {
        return message.getCreatedAt();
    }

    @Override
    public MessageType getType() {
        // Only the person type "user" gives USER; any other value, null included, renders as a
        // host message.
        return "user".equals(message.getPersonType()) ? MessageType.USER : MessageType.HOST;
    }

    public TranslationState getTranslationState() {
        return translationState;
    }

    @Nullable
    public CharSequence getTranslatedText() {
        return translatedText;
    }

    public void setTranslation(TranslationState translationState, @Nullable CharSequence translatedText) {
        this.translationState = translationState;
        this.translatedText = translatedText;
    }

    public FormState getFormState() {
        return formState;
    }

    public void setFormState(FormState formState) {
        this.formState = formState;
    }

    @Nullable
    public Map<Integer, String> getFormErrors() {
        return formErrors;
    }

    /**
     * A null map clears the errors; ChatAdapter.setFormErrors sets them, then redraws the row.
     */
    public void setFormErrors(@Nullable Map<Integer, String> formErrors) {
        this.formErrors = formErrors;
    }
}
