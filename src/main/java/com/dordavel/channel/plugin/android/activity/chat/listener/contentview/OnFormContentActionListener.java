package com.dordavel.channel.plugin.android.activity.chat.listener.contentview;

import io.channel.plugin.android.model.entity.Form;

import java.util.Map;

/**
 * The actions of a host message's content: its support bot buttons and its form.
 */
public interface OnFormContentActionListener extends OnActionButtonContentActionListener {
    void onFormValuesChange(String messageId, Map<Integer, Object> values);

    void onFormErrorReset(String messageId, int index);

    /**
     * These take the message id, where OnBaseMessageActionListener takes the item.
     */
    void onSubmitForm(String messageId, Form form);

    void onRetryForm(String messageId);
}
