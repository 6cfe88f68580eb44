package com.cyvano.vpn.sdk.model

/**
 * Model class representing the setting for which port to connect to the VPN with.
 * @property port The port number used for the connection.
 */
data class VpnPortOptions(val port: Int) {
    /**
     * Shared presets only. Any other port can still be built with the constructor, and equality
     * compares the port value.
     */
    companion object {
        @JvmField
        val PORT_53 = VpnPortOptions(53)
        @JvmField
        val PORT_123 = VpnPortOptions(123)
        @JvmField
        val PORT_443 = VpnPortOptions(443)
        @JvmField
        val PORT_1194 = VpnPortOptions(1194)
        @JvmField
        val PORT_3074 = VpnPortOptions(3074)
        @JvmField
        val PORT_8293 = VpnPortOptions(8293)
    }
}
