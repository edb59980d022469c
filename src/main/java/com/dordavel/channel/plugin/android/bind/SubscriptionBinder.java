/*
 * Wraps a Subscription so a BinderCollection can stop it: unbind unsubscribes, and isRunning
 * follows the subscription's state.
 */
package com.dordavel.channel.plugin.android.bind;

import com.dordavel.rx.Subscription;

public class SubscriptionBinder extends Binder {

    private final Subscription subscription;

    public SubscriptionBinder(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * A finished subscription is no longer running.
     */
    @Override
    public boolean isRunning() {
        return !subscription.isUnsubscribed();
    }

    @Override
    public void unbind() {
        subscription.unsubscribe();
    }
}
