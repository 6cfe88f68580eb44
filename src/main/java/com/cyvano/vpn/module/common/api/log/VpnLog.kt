/*
 * Log entry whose one-argument constructor stamps it with the current time in epoch milliseconds.
 */
package com.cyvano.vpn.module.common.api.log

import com.cyvano.vpn.module.common.api.IVpnLog

class VpnLog(override val timestamp: Long, override val msg: String) :
    IVpnLog {
    constructor(message: String) : this(System.currentTimeMillis(), message)
}
