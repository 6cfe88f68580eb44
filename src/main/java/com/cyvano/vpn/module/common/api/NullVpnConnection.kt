package com.cyvano.vpn.module.common.api

/**
 * Stands for "no connection": does nothing and is always disconnected (0).
 */
class NullVpnConnection : IVpnConnection {
    override fun connect() {}

    override fun disconnect() {}

    override fun getCurrentState(): Int = 0
}
