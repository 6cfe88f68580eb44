package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.http.api.model.auth.LoginResponse

/**
 * The account a login (or token refresh) answered for.
 */
data class VpnLoginResponse(
        val email: String?
) {

    constructor(loginResponse: LoginResponse) : this(loginResponse.email)
}
