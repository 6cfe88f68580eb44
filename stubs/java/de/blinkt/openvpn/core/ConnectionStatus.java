// Stand-in for ics-openvpn's de.blinkt.openvpn.core.ConnectionStatus (the OpenVPN engine is not
// rebuilt here): the level of a reported engine state.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED
}
