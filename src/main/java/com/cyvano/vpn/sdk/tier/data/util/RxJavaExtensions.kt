package com.cyvano.vpn.sdk.tier.data.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Set an error to throw in case of something wrong before emitting it
 */
fun <T> Single<T>.onErrorMapThrowable(mapper: ((Throwable) -> Throwable)): Single<T> {
    // Only the error is swapped for the mapper's result. Success values pass through untouched,
    // and the stream still ends in an error.
    return this.onErrorResumeNext {
        Single.error(mapper(it))
    }
}

/**
 * Set an error to throw in case of something wrong before emitting it
 */
fun Completable.onErrorMapThrowable(mapper: ((Throwable) -> Throwable)): Completable {
    return this.onErrorResumeNext {
        Completable.error(mapper(it))
    }
}

/**
 * Set an error to throw in case of something wrong before emitting it
 */
fun <T> Maybe<T>.onErrorMapThrowable(mapper: ((Throwable) -> Throwable)): Maybe<T> {
    return this.onErrorResumeNext { t: Throwable ->
        Maybe.error<T>(mapper(t))
    }
}

/**
 * Set an error to throw in case of something wrong before emitting it
 */
fun <T> Observable<T>.onErrorMapThrowable(mapper: ((Throwable) -> Throwable)): Observable<T> {
    return this.onErrorResumeNext { t: Throwable ->
        Observable.error<T>(mapper(t))
    }
}

/**
 * Set an error to throw in case of something wrong before emitting it
 */
fun <T> Flowable<T>.onErrorMapThrowable(mapper: ((Throwable) -> Throwable)): Flowable<T> {
    return this.onErrorResumeNext { t: Throwable ->
        Flowable.error<T>(mapper(t))
    }
}

/**
 * Runs the given completable before emitting the value of this single
 */
fun <T> Single<T>.doBeforeEmitting(completable: Completable): Single<T> {
    // The completable starts only after a success, once per subscription. If it fails, the value
    // is dropped and its error is emitted instead.
    return flatMap {
        // Errors from the source single skip the completable entirely.
        completable.andThen(Single.just(it))
    }
}
