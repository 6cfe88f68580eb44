package com.cyvano.vpn.module.common.api

/**
 * Byte counters of a connection: totals since it started and the change since the last report.
 */
interface IVpnDataTransferred {
    val down: Long
    val up: Long
    val downDiff: Long
    val upDiff: Long
}
