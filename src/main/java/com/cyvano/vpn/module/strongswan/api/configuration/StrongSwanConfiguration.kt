/*
 * Holds a strongSwan VPN profile together with its notification settings, and builds the matching
 * connection. createVpnConnection passes the caller's context, state manager and network provider
 * to StrongSwanConnection. It also passes the notification settings and this configuration itself.
 * StrongSwanConnection later reads vpnProfile from that configuration when it starts the service.
 */
package com.cyvano.vpn.module.strongswan.api.configuration

import android.content.Context

import com.cyvano.vpn.module.common.api.IVpnStateManager
import com.cyvano.vpn.module.common.api.configuration.IVpnConfiguration
import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider
import com.cyvano.vpn.module.strongswan.api.connection.StrongSwanConnection
import com.cyvano.vpn.module.strongswan.api.model.VpnProfile

data class StrongSwanConfiguration(
    val vpnProfile: VpnProfile,
    private val notificationConfiguration: INotificationConfiguration
) : IVpnConfiguration<StrongSwanConnection> {

    override fun createVpnConnection(
        context: Context,
        vpnStateManager: IVpnStateManager,
        networkStateProvider: INetworkStateProvider
    ): StrongSwanConnection {
        return StrongSwanConnection(
            context,
            vpnStateManager,
            networkStateProvider,
            notificationConfiguration,
            this
        )
    }

}
