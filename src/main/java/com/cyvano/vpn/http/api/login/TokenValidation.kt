package com.cyvano.vpn.http.api.login

/**
 * True while this expiry (epoch seconds, as the API sends it) lies in the future.
 */
fun Long.isTokenValid(): Boolean {
    return this > System.currentTimeMillis() / 1000
}
