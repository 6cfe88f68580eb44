package com.cyvano.vpn.sdk.callback

import java.util.concurrent.ThreadPoolExecutor

/**
 * Setters return the same instance, so calls chain before subscribe.
 */
interface ICallback<T> {
    fun onNext(callback: (T) -> Unit): ICallback<T>

    fun onError(callback: (Throwable) -> Unit): ICallback<T>

    /*
     * Callback will notify on the thread of the specified executor
     */
    fun observeOn(scheduler: ThreadPoolExecutor): ICallback<T>

    /**
     * Makes subscribe return only after the source terminates, delivering on the calling thread.
     */
    fun blockCurrentThread(): ICallback<T>

    /*
     * Callbacks may also be set here. Pass null to not set a callback.
     */
    fun subscribe(
        nextCallback: ((T) -> Unit)? = null,
        errorCallback: ((Throwable) -> Unit)? = null
    ): ICallback<T>

    /*
     * Either use previously specified callbacks or no callbacks
     */
    fun subscribe(): ICallback<T>

    fun unsubscribe()
}
