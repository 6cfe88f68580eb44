/*
 * Maps each SDK protocol choice to a core VpnConnectionProtocol, and prints as that protocol's
 * type string.
 */
package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.core.configuration.VpnConnectionProtocol

enum class VpnConnectionProtocolOptions(val connectionProtocol: VpnConnectionProtocol) {

    IKEV2(VpnConnectionProtocol.IKEV2),

    OPENVPN(VpnConnectionProtocol.OPENVPN);

    override fun toString(): String {
        return connectionProtocol.type
    }
}
