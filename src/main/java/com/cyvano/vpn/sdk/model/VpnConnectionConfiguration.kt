/*
 * Describes how a VPN connection should be set up: credentials, port, transport, tunnel protocol,
 * logging level, LAN access, split-tunnel apps and an MTU flag. Instances come from the primary
 * constructor, two shorter constructors, or the nested Builder. The Builder's chained setters fill
 * private fields, and build() hands those fields to the primary constructor. getVpnUsername
 * derives a login name from the stored username and an optional suffix.
 */
package com.cyvano.vpn.sdk.model

data class VpnConnectionConfiguration(
            val username: String,
            val password: String,
            val scrambleOn: Boolean = false,
            val reconnectOn: Boolean = true,
            val port: VpnPortOptions = VpnPortOptions.PORT_443,
            val protocol: VpnProtocolOptions = VpnProtocolOptions.PROTOCOL_UDP,
            val connectionProtocol: VpnConnectionProtocolOptions = VpnConnectionProtocolOptions.OPENVPN,
            val debugLevel: Int = 5,
            val isLocalLanEnabled: Boolean = false,
            val splitTunnelApps: List<String> = ArrayList(),
            val shouldOverrideMobileMtu: Boolean = false) {

    /**
     * Six-argument form that fills the connection protocol with OPENVPN, the debug level with 3
     * rather than the primary default of 5, LAN access with false and split tunnelling with an
     * empty list; the MTU flag takes its default of false.
     */
    constructor(
        username: String,
        password: String,
        scrambleOn: Boolean,
        reconnectOn: Boolean,
        port: VpnPortOptions,
        protocol: VpnProtocolOptions) : this(username, password, scrambleOn, reconnectOn, port, protocol, VpnConnectionProtocolOptions.OPENVPN, 3, false, ArrayList())

    /**
     * Lets callers give up to eight leading values, while LAN access, split-tunnel apps and the
     * MTU flag always fall back to false, an empty list and false.
     */
    constructor(
        username: String,
        password: String,
        scrambleOn: Boolean = false,
        reconnectOn: Boolean = true,
        port: VpnPortOptions = VpnPortOptions.PORT_443,
        protocol: VpnProtocolOptions = VpnProtocolOptions.PROTOCOL_UDP,
        connectionProtocol: VpnConnectionProtocolOptions = VpnConnectionProtocolOptions.OPENVPN,
        debugLevel: Int = 5) : this(username, password, scrambleOn, reconnectOn, port, protocol, connectionProtocol, debugLevel, false, ArrayList())

    /**
     * Each setter changes this builder and returns it for chaining, and build() can be called more
     * than once, each call making a new configuration from the current settings.
     */
    class Builder(private val username: String, private val password: String) {

        private var scrambleOn = false
        private var reconnectOn = true
        private var isLocalLanEnabled = false
        private var port = VpnPortOptions.PORT_443
        private var connectionProtocol = VpnConnectionProtocolOptions.OPENVPN
        private var protocol = VpnProtocolOptions.PROTOCOL_UDP
        // Starts at 0, unlike the constructors' 3 or 5, so a built configuration has debug level 0
        // unless debugLevel() is called.
        private var debugLevel = 0
        private var splitTunnelApps: List<String> = ArrayList()
        private var shouldOverrideMobileMtu = false

        fun scrambleOn(scrambleOn: Boolean): Builder {
            this.scrambleOn = scrambleOn
            return this
        }

        fun reconnetOn(reconnectOn: Boolean): Builder {
            this.reconnectOn = reconnectOn
            return this
        }

        fun isLocalLanAllowed(isLocalLanEnabled: Boolean): Builder {
            this.isLocalLanEnabled = isLocalLanEnabled
            return this
        }

        fun port(port: VpnPortOptions): Builder {
            this.port = port
            return this
        }

        fun connectionProtocol(connectionProtocol: VpnConnectionProtocolOptions): Builder {
            this.connectionProtocol = connectionProtocol
            return this
        }

        fun vpnProtocol(vpnProtocol: VpnProtocolOptions): Builder {
            this.protocol = vpnProtocol
            return this
        }

        fun debugLevel(debugLevel: Int): Builder {
            this.debugLevel = debugLevel
            return this
        }

        fun splitTunnelApps(splitTunnelApps: List<String>): Builder {
            this.splitTunnelApps = splitTunnelApps
            return this
        }

        fun shouldOverrideMobileMtu(shouldOverrideMobileMtu: Boolean): Builder {
            this.shouldOverrideMobileMtu = shouldOverrideMobileMtu
            return this
        }

        fun build(): VpnConnectionConfiguration {
            return VpnConnectionConfiguration(username, password, scrambleOn, reconnectOn, port, protocol, connectionProtocol, debugLevel, isLocalLanEnabled, splitTunnelApps, shouldOverrideMobileMtu)
        }
    }

    /**
     * Returns the bare username when suffix is null, empty or whitespace only, and otherwise joins
     * the two with '@', so username "user1" with suffix "eu" gives "user1@eu".
     */
    internal fun getVpnUsername(suffix: String?): String {
        return when {
            suffix.isNullOrBlank() -> username
            else -> "${username}@${suffix}"
        }
    }
}
