package com.cyvano.vpn.module.common.api

/**
 * Runs a connection's connect call, so it can be queued on an executor.
 */
class VpnConnectionRunner(private val vpnConnection: IVpnConnection) : Runnable {
    override fun run() {
        vpnConnection.connect()
    }
}
