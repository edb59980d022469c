/*
 * Base row for the user's own messages. It aligns content to the end side through setGravity,
 * reports no marketing data and inflates the user-message layout for subclasses to wrap.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.UserMessageTextView;
import com.dordavel.channel.plugin.android.model.rest.Marketing;

public abstract class AbsUserMessageHolder extends BaseMessageHolder<UserMessageTextView> {

    AbsUserMessageHolder(View itemView, @Nullable OnBaseMessageActionListener listener) {
        super(itemView, listener);
        setGravity(Gravity.END);
    }

    @Override
    protected @Nullable Marketing getMarketing() {
        return null;
    }

    /**
     * The parent gives layout parameters, and attachToRoot false leaves attaching to the caller.
     */
    protected static View getItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ch_holder_user_message, parent, false);
    }
}
