package com.dordavel.channel.plugin.android.open.callback;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;

/**
 * Receives the outcome of a ChannelIO.boot call.
 */
public interface BootCallback {
    /**
     * The user is the booted one on SUCCESS, null otherwise.
     */
    void onComplete(BootStatus status, @Nullable User user);
}
