/*
 * Actions of an upload row: cancel, where the item may be null, or resend a file.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;

public interface OnAttachmentUploadContentActionListener {
    void onCancelClick(@Nullable SendFileItem item);

    void onResendButtonClick(SendFileItem item);
}
