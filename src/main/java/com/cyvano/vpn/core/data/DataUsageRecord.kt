/*
 * Wraps a transfer reading with a capture time. It forwards all four counters to the wrapped
 * reading and compares records by those counters plus the timestamp.
 */
package com.cyvano.vpn.core.data

import com.cyvano.vpn.module.common.api.IVpnDataTransferred
import java.util.Objects

open class DataUsageRecord @JvmOverloads constructor(private val vpnDataTransferred: IVpnDataTransferred, private val timeStamp: Long = System.currentTimeMillis()) : IVpnDataTransferred {
    override val down: Long
        get() = vpnDataTransferred.down
    override val up: Long
        get() = vpnDataTransferred.up
    override val downDiff: Long
        get() = vpnDataTransferred.downDiff
    override val upDiff: Long
        get() = vpnDataTransferred.upDiff

    /**
     * Counters are read live, so equality can shift if the wrapped values change.
     */
    override fun equals(other: Any?): Boolean {
        return other is DataUsageRecord &&
                down == other.down &&
                up == other.up &&
                downDiff == other.downDiff &&
                upDiff == other.upDiff &&
                timeStamp == other.timeStamp
    }

    override fun hashCode(): Int {
        return Objects.hash(down, up, downDiff, upDiff, timeStamp)
    }

}
