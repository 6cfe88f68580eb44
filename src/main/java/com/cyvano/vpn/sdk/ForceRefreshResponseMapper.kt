/*
 * Wraps a login response in VpnLoginResponse and emits it as a single-item observable, which suits
 * flatMap rather than map.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.sdk.model.VpnLoginResponse

import rx.Observable
import rx.functions.Func1

object ForceRefreshResponseMapper : Func1<LoginResponse, Observable<VpnLoginResponse>> {
    override fun call(loginResponse: LoginResponse) = Observable.just(VpnLoginResponse(loginResponse))
}
