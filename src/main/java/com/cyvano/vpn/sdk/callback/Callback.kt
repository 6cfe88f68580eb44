/*
 * Wraps an RxJava Observable in a chainable builder where onNext, onError, observeOn and
 * blockCurrentThread only record settings, and nothing runs until subscribe is called. Subscribe
 * either blocks the caller until the stream ends, or subscribes asynchronously with delivery on
 * the main thread unless an executor was given, keeping the subscription for unsubscribe.
 */
package com.cyvano.vpn.sdk.callback

import java.util.concurrent.ThreadPoolExecutor
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class Callback<T>(private val observable: Observable<T>) : ICallback<T> {
    private var subscription: Subscription? = null

    private var isCurrentThreadBlocked = false

    private var onNextCallback: (T) -> Unit = {}
    private var onErrorCallback: (Throwable) -> Unit = {}

    /**
     * The Android main thread is the default delivery thread; observeOn replaces it, and the
     * blocking path ignores it.
     */
    private var observeOnScheduler: Scheduler =
        AndroidSchedulers.mainThread()

    override fun onNext(callback: (T) -> Unit): Callback<T> {
        this.onNextCallback = callback
        return this
    }

    override fun onError(callback: (Throwable) -> Unit): Callback<T> {
        this.onErrorCallback = callback
        return this
    }

    override fun observeOn(scheduler: ThreadPoolExecutor): ICallback<T> {
        observeOnScheduler = Schedulers.from(scheduler)
        return this
    }

    override fun blockCurrentThread(): ICallback<T> {
        isCurrentThreadBlocked = true
        return this
    }

    override fun subscribe(
        nextCallback: ((T) -> Unit)?,
        errorCallback: ((Throwable) -> Unit)?
    ): ICallback<T> {
        // A null argument keeps the earlier callback, or the no-op default if none was set.
        onNextCallback = nextCallback ?: onNextCallback
        onErrorCallback = errorCallback ?: onErrorCallback

        // The callbacks current at this point are the ones that get notified
        if (isCurrentThreadBlocked) {
            // Returns only after the stream completes or errors, and keeps no subscription, so
            // unsubscribe has no effect here.
            observable.toBlocking()
                .subscribe(
                    onNextCallback,
                    onErrorCallback
                )
        } else {
            subscription =
                    observable
                        .observeOn(observeOnScheduler)
                        .subscribe(
                            onNextCallback,
                            onErrorCallback
                        )
        }

        return this
    }

    override fun subscribe(): ICallback<T> {
        return subscribe(null, null)
    }

    override fun unsubscribe() {
        subscription?.unsubscribe()
    }
}
