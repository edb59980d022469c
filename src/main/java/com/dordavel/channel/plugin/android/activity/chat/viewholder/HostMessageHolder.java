/*
 * Binds a host message in a fixed order: it resolves the sender's profile, binds the header and
 * content through the superclass, overlays the translation, then adds support bot buttons and the
 * form. Form callbacks keep their state outside the view. Typed values go to the FormStore cache
 * keyed by message id, and state and error changes are written onto the bound item, so a later
 * bind of the same item redraws the same form. Clicks are forwarded to the optional listener
 * together with the bound item.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.enumerate.TranslationState;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.MessageSupportBot;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.store.ManagerStore;

import io.channel.plugin.android.feature.chat.enumerate.FormState;
import io.channel.plugin.android.model.entity.Form;
import io.channel.plugin.android.model.entity.Person;
import io.channel.plugin.android.model.entity.ProfileEntity;
import io.channel.plugin.android.store.FormStore;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * A message of a manager or a bot: its sender, its text (or translation), its support bot
 * buttons and its form.
 */
public class HostMessageHolder extends AbsHostMessageHolder {

    public static HostMessageHolder newInstance(ViewGroup parent, @Nullable OnBaseMessageActionListener listener) {
        return new HostMessageHolder(getItemView(parent), listener);
    }

    private HostMessageHolder(View itemView, @Nullable OnBaseMessageActionListener listener) {
        super(itemView, listener);
    }

    public void bind(ChatMessageItem item, MessageRenderOptions messageRenderOptions, boolean focusForm) {
        this.item = item;
        Message message = item.getMessage();
        // the message's person: a manager shown as the channel is still a manager, whose profile bind resolves
        ProfileEntity profile = "manager".equals(message.getPersonType())
                ? ManagerStore.get().managers.get(message.getPersonId())
                : ProfileSelector.getProfile(message.getPersonType(), message.getPersonId());
        // Only a Person profile is passed on; any other profile type, or a missing entry, gives
        // null.
        bind(profile instanceof Person ? (Person) profile : null, message.getCreatedAt(), messageRenderOptions, false);
        bindContent(message, messageRenderOptions);

        // bindContent has already put the original text in. This replaces it only when the item is
        // translated and has text, so a translated item without text still shows the original.
        if (item.getTranslationState() == TranslationState.TRANSLATED && item.getTranslatedText() != null) {
            textView.setText(item.getTranslatedText());
        }
        textView.setTranslationState(item.getTranslationState());
        textView.setOnUndoClickListener(() -> {
            if (listener != null) {
                listener.onUndoTranslateClick(item);
            }
            // The listener is a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });

        MessageSupportBot supportBot = message.getSupportBot();
        // A message without a support bot passes null buttons and true as the last argument.
        setSupportBotButtons(
                supportBot != null ? supportBot.getButtons() : null,
                message.getSubmitButtonIndex(),
                supportBot == null
        );
        // A completed form gets null values instead of the cache. Other states restore the values
        // that onFormValuesChange cached.
        setForm(
                message.getId(),
                message.getForm(),
                item.getFormState() == FormState.COMPLETE ? null : FormStore.get().getCachedFormValuesState().get(message.getId()),
                item.getFormErrors(),
                item.getFormState(),
                focusForm
        );
        setTranslateGuide(false);
    }

    @Override
    protected void onAvatarClick(Person person) {
        if (listener != null) {
            listener.onAvatarClick(person);
        }
    }

    @Override
    public void onActionButtonClick(@Nullable ChatMessageItem ignored, int index) {
        if (listener != null && item != null) {
            listener.onActionButtonClick(item, index);
        }
    }

    @Override
    public void onFormValuesChange(String messageId, Map<Integer, Object> values) {
        FormStore.get().getCachedFormValuesState().put(messageId, values);
    }

    @Override
    public void onFormErrorReset(String messageId, int index) {
        // an edited field drops its error, so a rebind does not show it again
        if (item != null && item.getFormErrors() != null) {
            // Works on a copy, so the map the item held is left unchanged. With errors {0: a, 2:
            // b} and index 2, the item ends with {0: a}.
            Map<Integer, String> errors = new HashMap<>(item.getFormErrors());
            errors.remove(index);
            item.setFormErrors(errors);
        }
    }

    @Override
    public void onSubmitForm(String messageId, Form form) {
        if (listener != null && item != null) {
            listener.onSubmitForm(item, form);
        }
    }

    @Override
    public void onRetryForm(String messageId) {
        // a completed form that can be rewritten opens again for editing
        if (item != null) {
            // Written onto the item first, so a later bind keeps the form in EDITING rather than
            // the completed state.
            item.setFormState(FormState.EDITING);
            setForm(messageId, item.getMessage().getForm(), FormStore.get().getCachedFormValuesState().get(messageId),
                    item.getFormErrors(), FormState.EDITING, false);
        }
    }
}
