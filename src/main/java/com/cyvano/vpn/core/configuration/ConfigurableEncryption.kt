/*
 * Supplies the cipher name and port that IOpenVpnEncryption asks for, either passed in directly or
 * read from a Protocol by the secondary constructor.
 */
package com.cyvano.vpn.core.configuration

import com.cyvano.vpn.models.Protocol
import com.cyvano.vpn.module.openvpn.api.encryption.IOpenVpnEncryption

class ConfigurableEncryption(private val cipher: String, private val port: Int): IOpenVpnEncryption {

    constructor(protocol: Protocol): this(protocol.getCipher(), protocol.getPort())

    override fun getCipher(): String {
        return cipher
    }

    override fun getPort(): Int {
        return port
    }
}
