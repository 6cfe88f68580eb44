/*
 * Lists the two connection protocols, each with its lowercase type string.
 */
package com.cyvano.vpn.core.configuration

enum class VpnConnectionProtocol(val type: String) {
    OPENVPN("openvpn"),
    IKEV2("ikev2")
}
