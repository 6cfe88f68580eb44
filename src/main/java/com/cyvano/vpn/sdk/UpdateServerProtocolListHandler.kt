/*
 * Takes the server protocol list update result and ignores it, true or false.
 */
package com.cyvano.vpn.sdk

import rx.functions.Func1

object UpdateServerProtocolListHandler : Func1<Boolean, Unit> {
    override fun call(successful: Boolean) {
        // No-op
    }
}
