/*
 * Runnable that, when run, forwards one log entry to IVpnStateManager.notifyVpnLog.
 */
package com.cyvano.vpn.module.common.api

class LogNotifier(private val vpnStateManager: IVpnStateManager, private val vpnLog: IVpnLog) : Runnable {
    override fun run() {
        vpnStateManager.notifyVpnLog(vpnLog)
    }
}
