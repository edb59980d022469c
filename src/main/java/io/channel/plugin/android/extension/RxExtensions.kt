/*
 * Lets error, completion or success handlers be attached straight from an Observable by wrapping
 * it in an ApiCaller. It also hands a Subscription to a SubscriptionBinder together with a
 * controller and an action.
 */
package io.channel.plugin.android.extension

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.BinderController
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.rx.Observable
import com.dordavel.rx.Subscription

/**
 * Each of these calls wraps the Observable in a new ApiCaller, so further handlers must be chained
 * on the returned ApiCaller.
 */
fun <T> Observable<T>.onError(onErrorFunc: ApiCaller.ErrorFunction): ApiCaller<T> =
    ApiCaller(this).onError(onErrorFunc)

fun <T> Observable<T>.onComplete(onCompleteFunc: ApiCaller.CompleteFunction): ApiCaller<T> =
    ApiCaller(this).onComplete(onCompleteFunc)

fun <T> Observable<T>.call(success: ApiCaller.SuccessFunction<T>): ApiCaller<T> =
    ApiCaller(this).call(success)

fun Subscription.bind(controller: BinderController, action: BindAction) {
    SubscriptionBinder(this).bind(controller, action)
}
