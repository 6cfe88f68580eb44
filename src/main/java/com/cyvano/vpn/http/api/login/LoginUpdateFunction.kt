/*
 * Sends a prepared login or refresh Request through the shared ApiRequest, with LoginErrorFunction
 * handling error responses, and parses a successful body into a LoginResponse. Authenticator uses
 * it as a flatMap step.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.error.LoginErrorFunction
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.http.api.model.auth.ResponseError
import javax.inject.Inject
import okhttp3.Request
import rx.Observable
import rx.functions.Func1

class LoginUpdateFunction @Inject constructor(
    private val apiRequest: ApiRequest<ResponseError>,
    private val loginErrorFunction: LoginErrorFunction
) : Func1<Request, Observable<LoginResponse>> {

    override fun call(request: Request): Observable<LoginResponse> {
        // Observable.just wraps the single request so it fits performRequest's Observable input.
        return apiRequest.performRequest(Observable.just(request), loginErrorFunction)
            .flatMap(LoganSquareParseFunction(LoginResponse::class.java))
    }

}
