/*
 * Extends the shared Configuration with the VPN API's host, key and client, and one endpoint value
 * for each operation: login, token refresh, limits, protocol list and server list.
 */
package com.cyvano.vpn.http.api

import com.cyvano.http.api.Configuration

interface VpnApiConfiguration : Configuration {

    val apiHost: String

    val apiKey: String

    val client: String

    val apiLoginEndpoint: String

    val apiTokenRefreshEndpoint: String

    val apiLimitsEndpoint: String

    val apiProtocolListEndpoint: String

    val apiServerListEndpoint: String
}
