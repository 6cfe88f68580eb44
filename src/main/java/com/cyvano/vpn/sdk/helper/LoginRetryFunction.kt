/*
 * Decides, for each login error, whether to resubscribe after a delay or pass the error on, in the
 * shape of an RxJava retryWhen handler.
 */
package com.cyvano.vpn.sdk.helper

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.functions.Func1

internal class LoginRetryFunction(
        private val maxRetries: Int,
        private val retryTime: Int,
        private val timeUnit: TimeUnit,
) : Func1<Observable<out Throwable>, Observable<Any>> {
    private var retryCount: Int = 0

    override fun call(attempts: Observable<out Throwable>): Observable<Any> {
        return attempts.flatMap { e ->
            retryCount += 1
            // retryCount belongs to the instance and is never reset. With maxRetries 3, the first
            // two errors each wait retryTime and then retry, and the third error is emitted. A
            // LoginErrorThrowable is emitted at once.
            if (retryCount < maxRetries && e !is LoginErrorThrowable) {
                TimberBreeze.i("Retrying login")

                // retry
                Observable.timer(retryTime.toLong(), timeUnit)
            } else {
                Observable.error<Any>(e)
            }
        }
    }
}
