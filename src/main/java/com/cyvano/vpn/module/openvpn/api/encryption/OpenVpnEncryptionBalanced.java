/*
 * Supplies a fixed AES-128-CBC cipher name together with a port that is chosen once at
 * construction and defaults to 8443.
 */
package com.cyvano.vpn.module.openvpn.api.encryption;

public class OpenVpnEncryptionBalanced implements IOpenVpnEncryption {
    private static final int DEFAULT_PORT = 8443;
    private final int port;

    public OpenVpnEncryptionBalanced() {
        this(DEFAULT_PORT);
    }

    public OpenVpnEncryptionBalanced(int port) {
        this.port = port;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getCipher() {
        return "AES-128-CBC";
    }
}
