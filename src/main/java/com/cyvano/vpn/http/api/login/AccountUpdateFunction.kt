/*
 * Stores a successful login or token-refresh response. Tokens, expiry and VPN credentials go into
 * AuthInfo, account details go into AccountInfo, and AuthInfo records when the update happened.
 */
package com.cyvano.vpn.http.api.login

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.AccountInfo
import com.cyvano.vpn.http.api.AuthInfo
import com.cyvano.vpn.http.api.model.auth.LoginResponse
import java.util.Calendar
import javax.inject.Inject
import rx.functions.Action1

class AccountUpdateFunction @Inject constructor(
    private val authInfo: AuthInfo,
    private val accountInfo: AccountInfo
) :
    Action1<LoginResponse> {

    override fun call(loginResponse: LoginResponse) {
        authInfo.accessToken = loginResponse.getAccessToken()
        authInfo.refreshToken = loginResponse.getRefreshToken()
        authInfo.accessExpireEpoch = loginResponse.getAccessExpireEpoch()
        authInfo.subEndEpoch = loginResponse.getSubEndEpoch()
        // This is a safe call, so when the response has no login request auth both VPN credentials
        // are set to null, replacing any earlier values.
        authInfo.vpnAuthUsername = (
            loginResponse.getLoginRequestAuth()
                ?.getUsername()
        )
        authInfo.vpnAuthPassword = (
            loginResponse.getLoginRequestAuth()
                ?.getPassword()
        )

        accountInfo.storeAccountEmail(loginResponse.getEmail())
        accountInfo.storeAccountStatus(loginResponse.getAccountStatus())
        accountInfo.storeAccountType(loginResponse.getAccountType())
        // The subscription end epoch is kept in both AuthInfo and AccountInfo.
        accountInfo.storeSubscriptionEnd(loginResponse.getSubEndEpoch())

        // Set last, as wall-clock milliseconds, after all other fields are written.
        authInfo.accountUpdatedAt = Calendar.getInstance().timeInMillis

        // The response carries tokens and VPN credentials, so it is not logged
        TimberBreeze.d("Account Info Updated")
    }
}
