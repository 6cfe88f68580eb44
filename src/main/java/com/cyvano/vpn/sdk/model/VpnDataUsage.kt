/*
 * Carries upload and download byte totals plus their differences, and can be built straight from a
 * core DataUsageRecord by taking its four fields.
 */
package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.core.data.DataUsageRecord

data class VpnDataUsage(
    val upBytes: Long,
    val upBytesDiff: Long,
    val downBytes: Long,
    val downBytesDiff: Long
) {

    constructor(dataUsageRecord: DataUsageRecord) : this(
        dataUsageRecord.up,
        dataUsageRecord.upDiff,
        dataUsageRecord.down,
        dataUsageRecord.downDiff
    )
}
