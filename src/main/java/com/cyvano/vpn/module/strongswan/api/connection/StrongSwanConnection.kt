/*
 * Drives a strongSwan VPN session and relays its events to an IVpnStateManager. connect starts
 * CharonVpnService with the profile and notification extras, then binds VpnStateService. When the
 * binding arrives through VpnStateServiceConnection, setVpnStateService registers this object as a
 * listener. From then on, state, traffic and log callbacks are forwarded unchanged. disconnect
 * stops the session through the bound service and unbinds. connect and disconnect are
 * synchronized, and the fields they change are volatile so that reads from other threads see
 * current values.
 */
package com.cyvano.vpn.module.strongswan.api.connection

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Parcelable

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.module.common.api.IVpnConnection
import com.cyvano.vpn.module.common.api.IVpnDataTransferred
import com.cyvano.vpn.module.common.api.IVpnLog
import com.cyvano.vpn.module.common.api.IVpnStateListener
import com.cyvano.vpn.module.common.api.IVpnStateManager
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider
import com.cyvano.vpn.module.strongswan.R
import com.cyvano.vpn.module.strongswan.api.configuration.StrongSwanConfiguration

import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService

class StrongSwanConnection(
    private val context: Context,
    private val vpnStateManager: IVpnStateManager,
    private val networkStateProvider: INetworkStateProvider,
    private val notificationConfiguration: INotificationConfiguration,
    private val strongSwanConfiguration: StrongSwanConfiguration
) : IVpnConnection, VpnStateServiceHolder, IVpnStateListener {

    /**
     * One connection object is used for every bind and unbind, because unbindService must receive
     * the same instance that was passed to bindService.
     */
    private val vpnStateServiceConnection: ServiceConnection = VpnStateServiceConnection(this)
    @Volatile
    private var isServiceBound: Boolean = false
    @Volatile
    private var vpnStateService: VpnStateService? = null
    @Volatile
    private var currentState: Int = 0

    @Synchronized
    override fun connect() {
        TimberBreeze.d("connect")

        // 2: no network available
        if (networkStateProvider.getSimplifiedNetworkState() == 2) {
            vpnStateManager.notifyStateChange(0, R.string.vpn_api_state_no_network)
            currentState = 0
            return
        }

        // Connecting from here on, so a disconnect before the service reports still stops it.
        vpnStateManager.notifyStateChange(1, R.string.vpn_api_state_connecting)
        currentState = 1

        // Start a new VPN service with a specific profile
        val serviceIntent = Intent(context, CharonVpnService::class.java).apply {
            // The notification configuration must be Parcelable at runtime, or this cast throws
            // ClassCastException.
            putExtra("EXTRA_VPN_PROFILE", strongSwanConfiguration.vpnProfile)
            putExtra("EXTRA_VPN_NOTIFICATION", notificationConfiguration as Parcelable)
        }
        context.startService(serviceIntent)

        // Bind to vpn service to be able to communicate with it
        context.bindService(
            Intent(context, VpnStateService::class.java),
            vpnStateServiceConnection,
            Context.BIND_AUTO_CREATE
        )
        isServiceBound = true
    }

    @Synchronized
    override fun disconnect() {
        TimberBreeze.d("disconnect")

        // Without a prior bind there is nothing to stop. If the binding has not yet delivered the
        // service, only the unbind happens.
        if (isServiceBound) {
            vpnStateService?.disconnect()
            context.unbindService(vpnStateServiceConnection)
            isServiceBound = false
        }
    }

    /**
     * Returns 0 or 1 as set by connect until the service reports; after that, it returns the last
     * vpnState the service delivered.
     */
    override fun getCurrentState(): Int {
        return currentState
    }

    override fun setVpnStateService(vpnStateService: VpnStateService?) {
        // Unregistering from the old service first keeps this object from listening to two
        // services, or twice to one, when the binding changes or drops to null.
        this.vpnStateService?.unregisterListener(this)
        this.vpnStateService = vpnStateService
        this.vpnStateService?.registerListener(this)
    }

    override fun onVpnStateChanged(vpnState: Int, detailedVpnState: Int) {
        currentState = vpnState
        vpnStateManager.notifyStateChange(vpnState, detailedVpnState)
    }

    override fun onVpnDataTransferred(vpnDataTransferred: IVpnDataTransferred) {
        vpnStateManager.notifyDataChange(vpnDataTransferred)
    }

    override fun onVpnLog(vpnLog: IVpnLog) {
        vpnStateManager.notifyVpnLog(vpnLog)
    }
}
