/*
 * Presents one phone number as a lounge contact. The number is its title, it has no description,
 * and it uses the platform's call icon. Tapping it passes the number to the listener's
 * onPhoneClick.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.model.entity.Contact;

/**
 * The channel's phone number in the lounge's contact list.
 */
public class PhoneContact implements Contact {

    private final String phoneNumber;

    public PhoneContact(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Nullable
    @Override
    public String getTitle() {
        return phoneNumber;
    }

    @Nullable
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void setIcon(ImageView imageView) {
        imageView.setImageResource(android.R.drawable.sym_action_call);
    }

    @Override
    public void doAction(@Nullable OnIntegrationClickListener listener) {
        // A null listener makes the tap do nothing, so the contact can be shown without a listener
        // attached.
        if (listener != null) {
            listener.onPhoneClick(phoneNumber);
        }
    }
}
