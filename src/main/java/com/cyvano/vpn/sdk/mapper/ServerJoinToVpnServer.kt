package com.cyvano.vpn.sdk.mapper

import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.sdk.model.VpnServer
import rx.functions.Func1

/**
 * Maps the nested object structure between [ServerJoin] and [VpnServer].
 */
class ServerJoinToVpnServer : Func1<ServerJoin, VpnServer> {

    /**
     * The VpnServer constructor does all the conversion. This class only exposes it as a Func1.
     */
    override fun call(serverJoin: ServerJoin): VpnServer {
        return VpnServer(serverJoin)
    }
}
