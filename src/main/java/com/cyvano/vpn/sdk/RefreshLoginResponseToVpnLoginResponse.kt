/*
 * Maps a refreshed login response to VpnLoginResponse by passing the whole response to its
 * constructor, as a plain value.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.model.auth.LoginResponse
import com.cyvano.vpn.sdk.model.VpnLoginResponse

import rx.functions.Func1

object RefreshLoginResponseToVpnLoginResponse : Func1<LoginResponse, VpnLoginResponse> {
    override fun call(response: LoginResponse) = VpnLoginResponse(response)
}
