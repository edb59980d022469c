/*
 * Base row for chat messages that owns the date label, the tail padding and one Rx subscription
 * slot. bind shows the formatted creation time when the render options allow it. On a full bind,
 * rather than a time-only change, it also releases any earlier subscription and shows tail padding
 * only for the last message of a context. Subclasses store their subscription in the protected
 * field, and it is released on every full bind and on recycle.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.rx.Subscription;

import io.channel.plugin.android.feature.chat.enumerate.TimeVisibility;
import io.channel.plugin.android.util.TimeUtils;

public abstract class AbsMessageHolder extends BaseViewHolder {

    private static final Long cutOff = DateUtils.DAY_IN_MILLIS;

    private final View viewTail;
    private final TextView textDate;
    /**
     * Set by subclasses but released here, so they need not unsubscribe themselves.
     */
    @Nullable protected Subscription subscription;

    AbsMessageHolder(View itemView) {
        super(itemView);

        viewTail = itemView.findViewById(R.id.ch_viewMessageHolderTailPadding);
        textDate = itemView.findViewById(R.id.ch_textMessageHolderDate);
    }

    public void bind(
            Long createdAt,
            MessageRenderOptions messageRenderOptions,
            boolean isTimeVisibilityChange
    ) {
        // The date step is skipped when the layout has no date view.
        if (textDate != null) {
            TimeVisibility timeVisibility = messageRenderOptions.getTimeVisibility();

            // Only VISIBLE and VISIBLE_ALWAYS show the time, and a null createdAt hides it as
            // well.
            boolean shouldShowTime = timeVisibility == TimeVisibility.VISIBLE ||
                    timeVisibility == TimeVisibility.VISIBLE_ALWAYS;

            if (shouldShowTime && createdAt != null) {
                textDate.setVisibility(View.VISIBLE);
                // Formats with the language held in SettingsStore and the device's 12/24-hour
                // setting.
                textDate.setText(
                        TimeUtils.formatDatetime(
                                itemView.getContext(),
                                createdAt,
                                SettingsStore.get().language.get(),
                                DateFormat.is24HourFormat(itemView.getContext())
                        )
                );
            } else {
                textDate.setVisibility(View.GONE);
            }
        }

        // Time is updated on every call, but the steps below are skipped on a time-only change so
        // the current subscription survives.
        if (isTimeVisibilityChange) {
            return;
        }

        clearSubscription();
        Views.setVisibility(viewTail, messageRenderOptions.isTailOfContext());
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();
        clearSubscription();
    }

    private void clearSubscription() {
        // Unsubscribes only if still active, and clears the field either way.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }
}
