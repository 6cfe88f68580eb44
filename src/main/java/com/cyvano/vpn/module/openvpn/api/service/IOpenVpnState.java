package com.cyvano.vpn.module.openvpn.api.service;

/**
 * Read-only view of the connection state as an int plus a string resource id.
 */
public interface IOpenVpnState {
    /**
     * @return - The VPN connection state
     */
    int getVpnState();

    /**
     * @return - String resource id with a more detailed description of the VPN state
     */
    int getDetailedState();
}
