package com.cyvano.vpn.sdk.model

/**
 * Where the device is seen from: its public IP, coordinates, country code and city.
 */
data class VpnGeoData(
        val geoIp: String?,
        val geoLatitude: Double,
        val geoLongitude: Double,
        val geoCountryCode: String,
        val geoCity: String?
)
