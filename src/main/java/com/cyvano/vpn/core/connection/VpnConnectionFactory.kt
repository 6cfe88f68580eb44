/*
 * Turns a VpnConfiguration, login credentials and two notification settings into an Observable of
 * Connection. It first asks GetProtocols for a protocol matching the server, scrambling, port,
 * transport and connection-protocol type. If that lookup emits nothing, it falls back to a lookup
 * by server and type alone. Each protocol found is then mapped into a Connection built from the
 * configuration's settings and a credentials-based authentication object.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.log.TimberBreeze
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.http.interactor.get.GetProtocols
import com.cyvano.vpn.module.common.api.auth.VpnCredentialsAuthentication
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration
import javax.inject.Inject
import rx.Observable

class VpnConnectionFactory @Inject constructor(private val getProtocols: GetProtocols) {

    fun getConnection(
        vpnConfiguration: VpnConfiguration,
        loginCredentials: LoginCredentials,
        notificationConfig: NotificationConfiguration,
        vpnRevokedNotification: NotificationConfiguration
    ): Observable<Connection> {
        // Uses the data class toString, so the log includes every field, including the server and
        // the split-tunnel app list.
        TimberBreeze.d("[VPN Configuration] $vpnConfiguration")

        val connectionProtocol = vpnConfiguration.connectionProtocol
        val server = vpnConfiguration.server
        val reconnectOn = vpnConfiguration.reconnectOn
        val debugLevel = vpnConfiguration.debugLevel
        // Port and protocolConfig are unwrapped to the raw values held by VpnPort and VpnProtocol,
        // because both the lookup and the Connection builder take them in that form.
        val port = vpnConfiguration.port.port
        val scrambleOn = vpnConfiguration.scrambleOn
        val protocolConfig = vpnConfiguration.protocol.protocol
        val splitTunnelApps = vpnConfiguration.splitTunnelApps
        val localLanAllowed = vpnConfiguration.isLocalLanAllowed
        val shouldOverrideMobileMtu = vpnConfiguration.shouldOverrideMobileMtu

        // The fallback Observable is created right away as an argument. switchIfEmpty subscribes
        // to it only if the first lookup completes without emitting. If a lookup emits several
        // protocols, map builds one Connection for each.
        return getProtocols.getSpecifiedProtocol(
            server,
            scrambleOn,
            port,
            protocolConfig,
            connectionProtocol.type
        )
            .switchIfEmpty(getProtocols.getSpecifiedProtocol(server, connectionProtocol.type))
            .map { protocol ->
                TimberBreeze.d("Connection is using protocol: $protocol")
                // This is built inside map, so a new authentication object is created for each
                // emitted protocol from the username and password passed to this call.
                val authentication = VpnCredentialsAuthentication.builder()
                    .username(loginCredentials.username)
                    .password(loginCredentials.password)
                    .build()
                // The looked-up protocol and the raw protocolConfig are both set on the builder,
                // next to the settings copied from the configuration.
                Connection.Builder().server(server)
                    .scramble(scrambleOn)
                    .reconnect(reconnectOn)
                    .port(port)
                    .protocol(protocol)
                    .protocolConfig(protocolConfig)
                    .authentication(authentication)
                    .notificationConfiguration(notificationConfig)
                    .connectionProtocol(connectionProtocol)
                    .debugLevel(debugLevel)
                    .splitTunnelApps(splitTunnelApps)
                    .isLocalLanEnabled(localLanAllowed)
                    .shouldOverrideMobileMtu(shouldOverrideMobileMtu)
                    .vpnRevokedNotification(vpnRevokedNotification)
                    .build()
            }
    }
}
