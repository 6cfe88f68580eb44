/*
 * Rx Func1 that turns each PopJoin database model into a VpnPop by wrapping it.
 */
package com.cyvano.vpn.sdk.mapper

import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.sdk.model.VpnPop
import rx.functions.Func1

class PopJoinToVpnPop : Func1<PopJoin, VpnPop> {

    override fun call(popJoin: PopJoin): VpnPop {
        return VpnPop(popJoin)
    }
}
