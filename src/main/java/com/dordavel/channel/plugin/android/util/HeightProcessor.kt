/*
 * Turns a view's global layout callbacks into an Observable stream of its height.
 */
package com.dordavel.channel.plugin.android.util

import android.view.View
import android.view.ViewTreeObserver

import com.dordavel.rx.Emitter
import com.dordavel.rx.Observable

class HeightProcessor private constructor(val view: View) {

    // Emits the view height on every layout pass, skipping repeated values
    fun observe(): Observable<Int> {
        // LATEST backpressure keeps only the newest height when the subscriber falls behind layout
        // passes.
        return Observable.create({
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    it.onNext(view.height)
                }
            }

            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Cancelling the subscription detaches the listener, so the view stops calling into a
            // finished emitter.
            it.setCancellation { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }, Emitter.BackpressureMode.LATEST).distinctUntilChanged { t1, t2 -> t1 == t2 }
    }

    companion object {

        @JvmStatic
        fun create(view: View): HeightProcessor {
            return HeightProcessor(view)
        }

    }

}
