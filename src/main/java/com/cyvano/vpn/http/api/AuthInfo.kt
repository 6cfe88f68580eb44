/*
 * Mutable holder for login credentials, API tokens with their expiry, VPN login details and
 * account timestamps, with clear to wipe them.
 */
package com.cyvano.vpn.http.api

interface AuthInfo {
    var username: String?
    var password: String?

    var refreshToken: String
    var accessToken: String?
    var accessExpireEpoch: Long

    var vpnAuthUsername: String?
    var vpnAuthPassword: String?
    var subEndEpoch: Long //store this as epoch time

    var accountUpdatedAt: Long

    fun clear()
}
