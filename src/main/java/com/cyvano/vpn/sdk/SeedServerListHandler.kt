/*
 * Accepts the seed server list result and ignores it, whether true or false.
 */
package com.cyvano.vpn.sdk

import rx.functions.Func1

object SeedServerListHandler : Func1<Boolean, Unit> {
    override fun call(successful: Boolean) {
        // No-op
    }
}
