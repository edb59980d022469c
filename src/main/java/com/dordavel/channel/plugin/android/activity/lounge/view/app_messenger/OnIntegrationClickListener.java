/*
 * Callback for taps on a messenger entry, by name, or on a phone number.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

public interface OnIntegrationClickListener {
    void onMessengerClick(String name);

    void onPhoneClick(String phoneNumber);
}
