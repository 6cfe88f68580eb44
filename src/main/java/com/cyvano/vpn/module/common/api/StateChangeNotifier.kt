package com.cyvano.vpn.module.common.api

/**
 * Wraps a single notifyStateChange call so it can be queued and run later.
 */
class StateChangeNotifier(
    private val vpnStateManager: IVpnStateManager,
    private val newState: Int,
    private val detailResId: Int
) : Runnable {
    override fun run() {
        vpnStateManager.notifyStateChange(newState, detailResId)
    }
}
