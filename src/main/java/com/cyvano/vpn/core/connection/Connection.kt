/*
 * Holds the read-only settings for one VPN connection: credentials, server, protocol and port,
 * notifications, split-tunnel apps and network options. Callers fill a Builder through its chained
 * setters, then call build, whose private constructor copies each builder field once into a val.
 * To change a built Connection, pass it to the Builder copy constructor, adjust the fields wanted
 * and build again; the original keeps its values.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol
import com.cyvano.vpn.models.Protocol
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.module.common.api.auth.ICredentialsAuthentication
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration

/**
 * The constructor is private, so Builder.build is the only way to create one, and nothing is
 * validated, so a nullable field stays null if never set.
 */
class Connection private constructor(builder: Builder) {
    val credentialsAuthentication = builder.credentialsAuthentication
    val server = builder.server
    val isScrambleOn = builder.isScramble
    val isReconnectOn = builder.isReconnectOn
    val port = builder.port
    val protocolConfig = builder.protocolConfig
    val protocol = builder.protocol
    val notificationConfiguration = builder.notificationConfiguration
    val connectionProtocol = builder.connectionProtocol
    val debugLevel = builder.debugLevel
    val splitTunnelApps = builder.splitTunnelApps
    val isLocalLanAllowed = builder.isLocalLanEnabled
    val shouldOverrideMobileMtu = builder.shouldOverrideMobileMtu
    val vpnRevokedNotification = builder.vpnRevokedNotification

    /**
     * Fields start at their defaults (nulls, false, port 0, debug level 3, OPENVPN), and build
     * passes these on unchanged when no setter is called.
     */
    class Builder() {
        var credentialsAuthentication: ICredentialsAuthentication? = null
            private set
        var notificationConfiguration: NotificationConfiguration? = null
            private set
        var server: Server? = null
            private set
        var isScramble: Boolean = false
            private set
        var isReconnectOn: Boolean = false
            private set
        var port = 0
            private set
        var protocolConfig: String? = null
            private set
        var protocol: Protocol? = null
            private set
        var connectionProtocol = VpnConnectionProtocol.OPENVPN
            private set
        var debugLevel = 3
            private set
        /**
         * Unlike the other fields, this one and the next two have public setters, so they can be
         * assigned directly as well as through the chained methods.
         */
        var splitTunnelApps: List<String> = ArrayList()
        var isLocalLanEnabled: Boolean = false
        var shouldOverrideMobileMtu = false
        var vpnRevokedNotification: NotificationConfiguration? = null
            private set

        // Copies the values of an existing Connection
        constructor(connection: Connection): this() {
            credentialsAuthentication = connection.credentialsAuthentication
            notificationConfiguration = connection.notificationConfiguration
            server = connection.server
            isScramble = connection.isScrambleOn
            port = connection.port
            protocolConfig = connection.protocolConfig
            protocol = connection.protocol
            isReconnectOn = connection.isReconnectOn
            connectionProtocol = connection.connectionProtocol
            debugLevel = connection.debugLevel
            // Assigns the same list reference, so the copy and the source Connection share one
            // list object.
            splitTunnelApps = connection.splitTunnelApps
            isLocalLanEnabled = connection.isLocalLanAllowed
            shouldOverrideMobileMtu = connection.shouldOverrideMobileMtu
            vpnRevokedNotification = connection.vpnRevokedNotification
        }
        /**
         * Each setter stores its argument with apply and returns this builder, so calls chain, as
         * in Builder().server(s).port(p).build().
         */
        fun authentication(credentialsAuthentication: ICredentialsAuthentication) = apply { this.credentialsAuthentication = credentialsAuthentication }
        fun notificationConfiguration(notificationConfiguration: NotificationConfiguration) = apply { this.notificationConfiguration = notificationConfiguration }
        fun server(server: Server) = apply { this.server = server }
        fun scramble(scramble: Boolean) = apply { this.isScramble = scramble }
        fun reconnect(reconnect: Boolean) = apply { this.isReconnectOn = reconnect }
        fun port(port: Int) = apply { this.port = port }
        fun protocolConfig(protocolConfig: String) = apply { this.protocolConfig = protocolConfig }
        fun protocol(protocol: Protocol) = apply { this.protocol = protocol }
        fun connectionProtocol(connectionProtocol: VpnConnectionProtocol) = apply { this.connectionProtocol = connectionProtocol }
        fun debugLevel(debugLevel: Int) = apply { this.debugLevel = debugLevel }
        fun isLocalLanEnabled(isLocalLanAllowed: Boolean) = apply { this.isLocalLanEnabled = isLocalLanAllowed }
        fun splitTunnelApps(splitTunnelApps: List<String>) = apply { this.splitTunnelApps = splitTunnelApps }
        fun shouldOverrideMobileMtu(shouldOverrideMobileMtu: Boolean) = apply { this.shouldOverrideMobileMtu = shouldOverrideMobileMtu }
        fun vpnRevokedNotification(vpnRevokedNotification: NotificationConfiguration) = apply { this.vpnRevokedNotification = vpnRevokedNotification }
        /**
         * Reads every field at call time; later builder changes leave the returned Connection as
         * it is, though a list passed to splitTunnelApps is the same object.
         */
        fun build() = Connection(this)
    }
}
