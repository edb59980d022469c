/*
 * Maps a reconnect attempt index to a one-shot timer Observable that fires after the matching
 * `SocketManager.attemptDelays` entry, read as seconds.
 */
package io.channel.plugin.android.socket

import com.dordavel.channel.plugin.android.util.L
import com.dordavel.rx.Observable
import com.dordavel.rx.functions.Func1

import java.util.concurrent.TimeUnit

internal object ReconnectDelayMapper : Func1<Int, Observable<out Long>> {
    override fun call(attemptDelayIndex: Int): Observable<out Long> {
        L.e("SocketManager.requestReconnect() switchMap, $attemptDelayIndex")

        // out-of-range indexes fall back to the longest (last) delay
        val timerDelay = SocketManager.attemptDelays.getOrElse(attemptDelayIndex) { SocketManager.attemptDelays.last() }
        // The timer emits once, after the delay has passed.
        return Observable.timer(timerDelay, TimeUnit.SECONDS)
    }
}
