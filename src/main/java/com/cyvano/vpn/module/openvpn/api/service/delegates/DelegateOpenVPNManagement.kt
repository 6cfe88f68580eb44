package com.cyvano.vpn.module.openvpn.api.service.delegates

/**
 * Lets a device state receiver restart the VPN of its service.
 */
interface DelegateOpenVPNManagement {
    fun restartVpn()
}
