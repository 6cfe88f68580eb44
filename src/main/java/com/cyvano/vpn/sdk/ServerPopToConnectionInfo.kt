/*
 * Combines a Server and a Pop into VpnConnectionInfo. It takes the server's name and IP address
 * first, then the pop's city, country code and country. Its two-argument shape fits Rx operators
 * such as zip.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import com.cyvano.vpn.sdk.model.VpnConnectionInfo

import rx.functions.Func2

object ServerPopToConnectionInfo : Func2<Server, Pop, VpnConnectionInfo> {
    override fun call(server: Server, pop: Pop) =
            VpnConnectionInfo(
                    server.name,
                    server.ipAddress,
                    pop.city,
                    pop.countryCode,
                    pop.country
            )
}
