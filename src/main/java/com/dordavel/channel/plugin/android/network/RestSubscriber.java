package com.dordavel.channel.plugin.android.network;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.rx.Subscriber;

/**
 * Ignores what it is not told to handle; a value goes to onSuccess.
 */
public class RestSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        L.e(e.getMessage());
    }

    /**
     * Every value goes through onSuccess, so subclasses override that rather than onNext.
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(@NonNull T t) {
    }
}
