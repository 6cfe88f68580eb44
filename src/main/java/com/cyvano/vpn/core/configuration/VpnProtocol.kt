package com.cyvano.vpn.core.configuration

/**
 * Transport of a VPN connection; [protocol] is the value the server protocol list stores.
 */
enum class VpnProtocol(val protocol: String) {
    TCP("TCP"),
    UDP("UDP")
}
