/*
 * Holds the details of a VPN connection; the defaults describe having no connection.
 */
package com.cyvano.vpn.sdk.model

data class VpnConnectionInfo(
    val name: String = "No Connection",
    val ipAddress: String = "0.0.0.0",
    val city: String = "",
    val countryCode: String = "",
    val country: String = ""
)
