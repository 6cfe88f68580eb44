package com.cyvano.http.api

/**
 * Marker for a configuration that the request builders read (VpnApiConfiguration, IpGeoConfiguration).
 */
interface Configuration
