/*
 * Wraps an Rx Observable request with optional success, error and completion callbacks, each set
 * by a chained call, then subscribes it through run or bind. The subscriber from subscriber()
 * reads the callback fields only when an event arrives. cancelBy, by contrast, replaces the
 * observable, so it must come before run: run subscribes to the observable as it stands at that
 * moment.
 */
package com.dordavel.channel.plugin.android.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscriber;
import com.dordavel.rx.android.schedulers.AndroidSchedulers;
import com.dordavel.rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its value, its error and its end to the given
 * functions on the main thread.
 */
public class ApiCaller<T> {

    public interface ErrorFunction {
        void call(RetrofitException e);
    }

    public interface CompleteFunction {
        void call();
    }

    public interface SuccessFunction<T> {
        void call(T t);
    }

    private Observable<T> observable;
    @Nullable
    private ErrorFunction errorFunction;
    @Nullable
    private CompleteFunction completeFunction;
    @Nullable
    private SuccessFunction<T> successFunction;

    public ApiCaller(Observable<T> observable) {
        this.observable = observable;
    }

    public ApiCaller<T> onError(ErrorFunction errorFunction) {
        this.errorFunction = errorFunction;
        return this;
    }

    /**
     * Called when the request ends, with or without an error.
     */
    public ApiCaller<T> onComplete(CompleteFunction completeFunction) {
        this.completeFunction = completeFunction;
        return this;
    }

    public ApiCaller<T> call(SuccessFunction<T> successFunction) {
        this.successFunction = successFunction;
        return this;
    }

    /**
     * Keeps the chaining style when no success callback is wanted; it changes nothing.
     */
    public ApiCaller<T> call() {
        return this;
    }

    /**
     * The request is dropped when an action of this type is posted on RxBus.
     */
    public ApiCaller<T> cancelBy(ActionType actionType) {
        // Wraps the current observable, so only steps chained before it are covered. Only an equal
        // posted action cancels. Cancelling ends the stream as completed, so the complete callback
        // still runs.
        observable = observable.takeUntil(RxBus.toObservable().filter(actionType::equals));
        return this;
    }

    public Binder run() {
        return run(subscriber());
    }

    public Binder run(Subscriber<T> subscriber) {
        // Work is subscribed on the IO scheduler and results arrive on the Android main thread, so
        // callbacks may touch views. The subscription is returned as a Binder, which the bind
        // methods below attach to a controller.
        return new SubscriptionBinder(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber));
    }

    public void bind(BinderController controller) {
        run().bind(controller);
    }

    public void bind(BinderController controller, BindAction action) {
        run().bind(controller, action);
    }

    private Subscriber<T> subscriber() {
        return new RestSubscriber<T>() {
            @Override
            public void onCompleted() {
                if (completeFunction != null) {
                    completeFunction.call();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logs through RestSubscriber first, then converts the throwable into a
                // RetrofitException for the error callback.
                super.onError(e);
                if (errorFunction != null) {
                    errorFunction.call(RetrofitException.from(e));
                }
                // An Rx error ends the stream without onCompleted, so it is called here by hand
                // and the complete callback runs either way.
                onCompleted();
            }

            @Override
            public void onSuccess(@NonNull T t) {
                if (successFunction != null) {
                    successFunction.call(t);
                }
            }
        };
    }
}
