package com.cyvano.vpn.sdk.callback

import com.cyvano.vpn.core.VpnStateCallback

/**
 * Told each connection state change (0 disconnected, 1 connecting, 2 connected, 3 error) once it is
 * handed to IVpnSdk.listenToCentralizedConnectionState.
 */
interface VpnStateConnectionCallback : VpnStateCallback
