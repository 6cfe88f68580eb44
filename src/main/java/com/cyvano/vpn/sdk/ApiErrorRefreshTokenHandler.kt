/*
 * Recovers an Rx stream from auth-token errors. When the failure is an invalid or expired token,
 * it logs in again with the username and password held in the SDK's auth info. Once that login
 * succeeds, it subscribes to the observable given at construction again. Any other error, a
 * missing username or password, or a failed refresh ends the stream as an error.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.error.ServerErrorFunction
import com.cyvano.vpn.sdk.model.VpnLoginResponse

import rx.Observable
import rx.functions.Func1

class ApiErrorRefreshTokenHandler<T, in R>(private val sdk: VpnSdk,
                                           private val observable: Observable<T>)
    : Func1<Throwable, Observable<out T>> {

    override fun call(t: Throwable): Observable<out T> =
            when (t) {
                is ServerErrorFunction.InvalidAuthTokenThrowable, is ServerErrorFunction.ExpiredAuthTokenThrowable -> {
                    TimberBreeze.i("Token auth failed, trying to refresh token")
                    val username = sdk.authInfo.username
                    val password = sdk.authInfo.password
                    if (username != null && password != null) {
                        // The login result is discarded; flatMap switches to the original
                        // observable, so the call is repeated once per successful refresh.
                        sdk.forceRefreshAccessToken(username, password).flatMap(RepeatAfterRefresh())
                    } else {
                        TimberBreeze.w("Failed to refresh token: empty credentials")
                        Observable.error(t)
                    }
                }
                else -> Observable.error(t)
            }

    private inner class RepeatAfterRefresh : Func1<VpnLoginResponse, Observable<T>> {
        override fun call(response: VpnLoginResponse): Observable<T> {
            TimberBreeze.i("Success refreshing token. Repeating API call...")
            return observable
        }
    }
}
