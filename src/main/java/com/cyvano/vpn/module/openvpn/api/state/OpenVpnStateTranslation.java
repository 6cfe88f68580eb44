/*
 * Converts one state name string into an OpenVpnState holding a connection state number and a
 * string resource id. The class has no instances and no state. translate starts a fresh builder on
 * every call, and each listed name sets both values before build, while an unlisted name sets only
 * the detail.
 */
package com.cyvano.vpn.module.openvpn.api.state;

import com.cyvano.vpn.module.common.R;
import com.cyvano.vpn.module.openvpn.api.service.OpenVpnState;

/**
 * Maps the state names the OpenVPN engine reports to the connection state (0 disconnected,
 * 1 connecting, 2 connected, 3 error) and the string that describes it.
 */
public final class OpenVpnStateTranslation {
    /**
     * Private, so the class can only be used through its static method.
     */
    private OpenVpnStateTranslation() {
    }

    public static OpenVpnState translate(String state) {
        OpenVpnState.Builder builder = OpenVpnState.builder();
        // Switching on a null String would throw NullPointerException, so null is replaced by an
        // empty name, which matches no case and falls to default.
        switch (state == null ? "" : state) {
            case "CONNECTING":
            // WAIT shares CONNECTING's description, and both count as connecting (1).
            case "WAIT":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_connecting).build();
            case "RESOLVE":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_resolve).build();
            case "TCP_CONNECT":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_tcp_connect).build();
            case "AUTH":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_auth).build();
            case "GET_CONFIG":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_get_config).build();
            case "ASSIGN_IP":
            // Adding routes is reported with the same text as assigning an address.
            case "ADD_ROUTES":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_assign_ip).build();
            case "RECONNECTING":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_reconnecting).build();
            // Screen off and user pause still report 1, connecting, and not 0.
            case "SCREENOFF":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_screen_off).build();
            case "USERPAUSE":
                return builder.vpnState(1).detailedState(R.string.vpn_api_state_user_pause).build();
            case "CONNECTED":
                return builder.vpnState(2).detailedState(R.string.vpn_api_state_connected).build();
            case "EXITING":
                // EXITING already reports 0 while its text describes disconnecting.
                return builder.vpnState(0).detailedState(R.string.vpn_api_state_disconnecting).build();
            case "NOPROCESS":
                return builder.vpnState(0).detailedState(R.string.vpn_api_state_no_process).build();
            // Losing the network counts as an error (3), unlike EXITING and NOPROCESS, which give
            // 0.
            case "NONETWORK":
                return builder.vpnState(3).detailedState(R.string.vpn_api_state_no_network).build();
            case "AUTH_FAILED":
                return builder.vpnState(3).detailedState(R.string.vpn_api_state_auth_failed).build();
            default:
                // Any other name keeps the builder's state 0 and is described as unknown.
                return builder.detailedState(R.string.vpn_api_state_unknown).build();
        }
    }
}
