package com.cyvano.vpn.sdk.model

/**
 * Wrapper class for VPN state and data usage.
 *
 * @property connectionState Current state of the vpn client. Possible responses are:
 *      [DISCONNECTED], [CONNECTING], [CONNECTED], [DISCONNECTED_ERROR]
 * @property connectionDescription Description of the current connection state.
 * @property dataUsageRecord Wrapper class of the current data usage of the VPN.
 */
data class VpnState(
        val connectionState: Int,
        val connectionDescription: String,
        @Deprecated(
                "Data usage is now accessible by using the listenToConnectionData() callback"
        )
        val dataUsageRecord: VpnDataUsage
) {
    /**
     * Values for connectionState, which is a raw Int. Callers compare against these numbers, so
     * renumbering changes what existing states mean.
     */
    companion object {
        const val DISCONNECTED = 0
        const val CONNECTING = 1
        const val CONNECTED = 2
        const val DISCONNECTED_ERROR = 3
    }
}
