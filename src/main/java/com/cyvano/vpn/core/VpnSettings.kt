package com.cyvano.vpn.core

import com.cyvano.vpn.core.configuration.VpnPort
import com.cyvano.vpn.core.configuration.VpnProtocol
import com.cyvano.vpn.models.Server

/**
 * Connection choices the user can read and change. [isUserSelectedServer] records whether the user
 * set [server] explicitly.
 */
interface VpnSettings {

    var city: String

    var countryCode: String

    fun getCountryDisplay(): String

    var server: Server

    var vpnPort: VpnPort

    var vpnProtocol: VpnProtocol

    var isAutoReconnect: Boolean

    var isScramble: Boolean

    /**
     * @return Has the user specifically set a server?
     */
    fun isUserSelectedServer(): Boolean

    /**
     * Sets the value returned by [VpnSettings.isUserSelectedServer].
     */
    fun setUserSelectedServer(usedUserSelectedServer: Boolean)

    /**
     * Clear out the settings.
     */
    fun clear()
}
