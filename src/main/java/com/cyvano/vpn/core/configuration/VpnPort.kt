/*
 * Wraps a port number in a data class compared by value.
 */
package com.cyvano.vpn.core.configuration

data class VpnPort(val port: Int)
