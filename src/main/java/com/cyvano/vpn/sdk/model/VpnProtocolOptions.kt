package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.core.configuration.VpnProtocol

/**
 * Enum class representing the setting for which protocol to connect to the VPN with. TCP or UDP.
 */
enum class VpnProtocolOptions(val protocol: VpnProtocol) {
    PROTOCOL_TCP(VpnProtocol.TCP),
    PROTOCOL_UDP(VpnProtocol.UDP);

    /**
     * Gives the underlying protocol's string instead of the enum constant name.
     */
    override fun toString(): String {
        return protocol.protocol
    }
}
