/*
 * Holds every setting needed to start a VPN connection as an immutable data class, and provides a
 * fluent Builder that starts from defaults and lets callers override only what they need. The
 * server must be given to the Builder constructor. Each setter returns the same Builder, so calls
 * can be chained in any order. Each build call copies the Builder's current field values into a
 * new VpnConfiguration.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol
import com.cyvano.vpn.core.configuration.VpnPort
import com.cyvano.vpn.core.configuration.VpnProtocol
import com.cyvano.vpn.models.Server
import java.util.ArrayList

/**
 * This data class is a model that's used to represent a complete configuration to be used when
 * starting a VPN Connection.
 */
data class VpnConfiguration(
    val server: Server,
    val scrambleOn: Boolean,
    val reconnectOn: Boolean,
    val port: VpnPort,
    val protocol: VpnProtocol,
    val connectionProtocol: VpnConnectionProtocol,
    val debugLevel: Int,
    val splitTunnelApps: List<String>,
    val isLocalLanAllowed: Boolean,
    val shouldOverrideMobileMtu: Boolean
) {

    /**
     * The builder for [VpnConfiguration]
     */
    class Builder(private val server: Server) {
        /**
         * Defaults used when no setter changes them: scrambling off, local LAN off, mobile MTU
         * override off, reconnect on, port 443, UDP transport, OpenVPN, debug level 0 and an empty
         * app list.
         */
        private var scrambleOn = false
        private var isLocalLanAllowed = false
        private var shouldOverrideMobileMtu = false
        val DEFAULT_PORT = 443
        private var reconnectOn = true
        private var port = VpnPort(DEFAULT_PORT)
        private var protocol = VpnProtocol.UDP
        private var connectionProtocol = VpnConnectionProtocol.OPENVPN
        private var debugLevel = 0
        private var splitTunnelApps: List<String> = ArrayList()

        fun scrambleOn(scrambleOn: Boolean): Builder {
            this.scrambleOn = scrambleOn
            return this
        }

        fun reconnetOn(reconnectOn: Boolean): Builder {
            this.reconnectOn = reconnectOn
            return this
        }

        fun port(port: VpnPort): Builder {
            this.port = port
            return this
        }

        fun connectionProtocol(connectionProtocol: VpnConnectionProtocol): Builder {
            this.connectionProtocol = connectionProtocol
            return this
        }

        fun debugLevel(debugLevel: Int): Builder {
            this.debugLevel = debugLevel
            return this
        }

        /**
         * The Builder stores the list reference it is given, so later changes to a mutable list
         * passed here also show up in the built configuration.
         */
        fun splitTunnelApps(splitTunnelApps: List<String>): Builder {
            this.splitTunnelApps = splitTunnelApps
            return this
        }

        fun shouldOverrideMobileMtu(shouldOverrideMobileMtu: Boolean): Builder {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu
            return this
        }

        /**
         * Arguments are passed by position, so their order must match the data class constructor;
         * swapping two Booleans such as scrambleOn and reconnectOn would still compile but mix up
         * the settings.
         */
        fun build(): VpnConfiguration {
            return VpnConfiguration(
                server,
                scrambleOn,
                reconnectOn,
                port,
                protocol,
                connectionProtocol,
                debugLevel,
                splitTunnelApps,
                isLocalLanAllowed,
                shouldOverrideMobileMtu
            )
        }

    }
}
