/*
 * Bridges RxJava 1 observables to RxJava 2 types by blocking on the source within each
 * subscription.
 */
package com.cyvano.vpn.core.util

import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleOnSubscribe
import rx.Observable

/**
 * Utility functional forwarding from Rx1 -> Rx2.
 */
fun <T : Any> Observable<T>.toRx2Observable(): io.reactivex.Observable<T> {
    return io.reactivex.Observable.create(ObservableOnSubscribe<T> {
        try {
            // The subscribing thread waits until the source ends; exceptions thrown meanwhile
            // become onError.
            toBlocking().subscribe({ value -> it.onNext(value) }, { error -> it.onError(error) }, { it.onComplete() })
        } catch (e: Exception) {
            it.onError(e)
        }
    })
}

fun <T : Any> toRx2Single(observable: Observable<T>): io.reactivex.Single<T> {
    return io.reactivex.Single.create(SingleOnSubscribe<T> {
        try {
            // Later items are ignored after the first onSuccess, and an empty source never
            // signals.
            observable.toBlocking().subscribe({ value -> it.onSuccess(value) }, { error -> it.onError(error) })
        } catch (e: Exception) {
            it.onError(e)
        }
    })
}
