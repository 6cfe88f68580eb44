/*
 * Contract for a VPN log entry: a timestamp plus message text.
 */
package com.cyvano.vpn.module.common.api

interface IVpnLog {
    val timestamp: Long
    val msg: String
}
