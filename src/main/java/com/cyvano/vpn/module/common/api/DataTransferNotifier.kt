package com.cyvano.vpn.module.common.api

/**
 * Wraps a single notifyDataChange call so it can be queued and run later.
 */
class DataTransferNotifier(
    private val vpnStateManager: IVpnStateManager,
    private val vpnDataTransferred: IVpnDataTransferred
) : Runnable {
    override fun run() {
        vpnStateManager.notifyDataChange(vpnDataTransferred)
    }
}
