/*
 * Process-wide event bus built on one publish subject, serialized so that posts from several
 * threads reach subscribers one at a time. subscribe buffers under backpressure and delivers on
 * the main thread, while toObservable returns the raw subject without either step. Only
 * subscribers present when an event is posted receive it.
 */
package com.dordavel.channel.plugin.android.global;

import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscription;
import com.dordavel.rx.android.schedulers.AndroidSchedulers;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.subjects.PublishSubject;
import com.dordavel.rx.subjects.SerializedSubject;
import com.dordavel.rx.subjects.Subject;

/**
 * Events for whoever listens; they are delivered on the main thread.
 */
public class RxBus {

    private static final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static void post(Object event) {
        bus.onNext(event);
    }

    public static Observable<Object> toObservable() {
        return bus;
    }

    public static Subscription subscribe(Action1<Object> action) {
        return bus.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(action);
    }

    public static void bind(Action1<Object> action, BinderController controller) {
        // Wraps the new main-thread subscription in a SubscriptionBinder bound to controller
        // instead of returning it.
        new SubscriptionBinder(subscribe(action)).bind(controller);
    }
}
