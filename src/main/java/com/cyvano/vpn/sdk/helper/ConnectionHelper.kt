/*
 * Builds the complete ConnectionConfiguration for a VpnServer from the server itself, the user's
 * connection settings and the SDK config. Credentials are the configuration's username, formed
 * with the SDK auth suffix, plus its password. The tunnel settings are unwrapped into a
 * VpnConfiguration, and both notifications are converted to notification configurations.
 */
package com.cyvano.vpn.sdk.helper

import com.cyvano.vpn.core.connection.ConnectionConfiguration
import com.cyvano.vpn.core.connection.VpnConfiguration
import com.cyvano.vpn.core.configuration.VpnPort
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnServer

fun VpnServer.getVpnConnectionConfiguration(
        notification: VpnNotification,
        vpnRevokedNotification: VpnNotification,
        configuration: VpnConnectionConfiguration,
        sdkConfig: SdkConfig
): ConnectionConfiguration {

    val credentials = LoginCredentials(
            configuration.getVpnUsername(sdkConfig.authSuffix),
            configuration.password
    )

    val vpnConfiguration = VpnConfiguration(
            toServer(),
            configuration.scrambleOn,
            configuration.reconnectOn,
            VpnPort(configuration.port.port),
            // already mapped to a VpnProtocol
            configuration.protocol.protocol,
            // already mapped to a VpnConnectionProtocol
            configuration.connectionProtocol.connectionProtocol,
            configuration.debugLevel,
            configuration.splitTunnelApps,
            configuration.isLocalLanEnabled,
            configuration.shouldOverrideMobileMtu
    )

    // The regular notification and the revoked notification go in separate positions, so swapping
    // these arguments would show the wrong one.
    return ConnectionConfiguration(
            vpnConfiguration,
            notification.toNotificationConfiguration(),
            credentials,
            vpnRevokedNotification.toNotificationConfiguration()
    )
}
