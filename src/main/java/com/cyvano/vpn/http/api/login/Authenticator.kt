/*
 * Single entry point for logging in and refreshing tokens. Each method builds a Request with
 * LoginRequestManager, sends and parses it through LoginUpdateFunction, and stores the result with
 * AccountUpdateFunction before emitting it.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class Authenticator @Inject constructor(
    private val loginRequestManager: LoginRequestManager,
    private val loginUpdateFunction: LoginUpdateFunction,
    private val accountUpdateFunction: AccountUpdateFunction
) {

    fun authenticateUser(username: String, password: String): Observable<LoginResponse> {
        return loginRequestManager.requestLogin(username, password)
            .flatMap(loginUpdateFunction)
            .doOnNext(accountUpdateFunction)
    }

    /**
     * The current access token goes into both the request body and the bearer header.
     */
    fun refreshAccessToken(refreshToken: String, accessToken: String): Observable<LoginResponse> {
        return loginRequestManager.requestRefreshToken(refreshToken, accessToken)
            .flatMap(loginUpdateFunction)
            .doOnNext(accountUpdateFunction)
    }

}
