/*
 * Passes the bound VpnStateService to its holder when the binding comes up, and null when the
 * connection to the service is lost. The binder must be a VpnStateService.LocalBinder, or the cast
 * throws.
 */
package com.cyvano.vpn.module.strongswan.api.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import org.strongswan.android.logic.VpnStateService

class VpnStateServiceConnection(
    private val vpnStateServiceHolder: VpnStateServiceHolder
) : ServiceConnection {

    override fun onServiceDisconnected(name: ComponentName?) {
        vpnStateServiceHolder.setVpnStateService(null)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        vpnStateServiceHolder.setVpnStateService((service as VpnStateService.LocalBinder).service)
    }
}
