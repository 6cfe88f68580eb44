/*
 * Turns each port number into a VpnPortOptions, keeping list order; an empty list gives an empty
 * list.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.sdk.model.VpnPortOptions

import rx.functions.Func1

object PortIntsToOptions : Func1<List<Int>, List<VpnPortOptions>> {
    override fun call(portOptions: List<Int>) = portOptions.map {
        VpnPortOptions(it)
    }
}
