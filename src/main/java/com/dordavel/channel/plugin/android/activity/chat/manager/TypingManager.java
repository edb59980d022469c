package com.dordavel.channel.plugin.android.activity.chat.manager;

import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscription;
import com.dordavel.rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A typing that gets no stop event ends by itself: Typing.TTL seconds after its last start a stop
 * for it is posted on RxBus, as the socket would post it.
 */
public class TypingManager {

    /**
     * At most one pending stop per typing id.
     */
    private final Map<String, Subscription> stopSignals = new HashMap<>();

    public void registerStopSignal(Typing typing) {
        // A new start restarts the timer instead of adding a second one.
        deregisterStopSignal(typing);
        stopSignals.put(
                typing.getId(),
                Observable.timer(Typing.TTL, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(ignored -> RxBus.post(typing.copy("stop")))
        );
    }

    public void deregisterStopSignal(Typing typing) {
        // No stop is posted after this; the call does nothing when none is pending.
        Subscription subscription = stopSignals.remove(typing.getId());
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
