package com.dordavel.channel.plugin.android.store.state;

import android.os.Handler;
import android.os.Looper;

import com.dordavel.rx.Observable;
import com.dordavel.rx.subjects.PublishSubject;

/**
 * A value held by a store. Each change is announced on the main thread, where the binders of the
 * state run.
 */
public abstract class BaseState<T> {

    private final PublishSubject<BaseState<T>> changes = PublishSubject.create();

    public abstract T get();

    public abstract void reset();

    public Observable<BaseState<T>> observeChanges() {
        return changes;
    }

    protected void notifyChanged() {
        // On the main thread the change goes out at once; from any other thread it is posted, so
        // binders run after set() returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            changes.onNext(this);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> changes.onNext(this));
        }
    }
}
