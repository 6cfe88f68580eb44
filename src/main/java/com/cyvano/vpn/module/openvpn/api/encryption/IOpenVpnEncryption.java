package com.cyvano.vpn.module.openvpn.api.encryption;

/**
 * Port and data channel cipher of an OpenVPN connection.
 */
public interface IOpenVpnEncryption {
    int getPort();

    String getCipher();
}
