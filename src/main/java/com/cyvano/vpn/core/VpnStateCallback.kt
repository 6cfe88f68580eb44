package com.cyvano.vpn.core

/**
 * Told each new connection state (0 disconnected, 1 connecting, 2 connected, 3 error).
 */
interface VpnStateCallback {
    fun onStateChange(state: Int)
}
