/*
 * Rx mapping function that wraps each data usage record in a VpnDataUsage through its constructor.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.core.data.DataUsageRecord
import com.cyvano.vpn.sdk.model.VpnDataUsage

import rx.functions.Func1

object DataUsageRecordToVpnDataUsage : Func1<DataUsageRecord, VpnDataUsage> {
    override fun call(record: DataUsageRecord) = VpnDataUsage(record)
}
