/*
 * Flattens an IP-geo lookup result into one data class.
 */
package com.cyvano.vpn.sdk.model

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse

/**
 * The IP-geo lookup's answer: the public IP and its location.
 */
data class VpnIpGeoResponse(
        val ip: String?,
        val city: String?,
        val countryCode: String?,
        val latitude: Double,
        val longitude: Double
) {

    /**
     * Reads ip from the top level and the other four values from ipGeo.location. They are passed
     * in the primary constructor's order: city before countryCode, latitude before longitude.
     */
    constructor(ipGeo: IpGeoResponse) : this(
            ipGeo.ip,
            ipGeo.location.city,
            ipGeo.location.countryCode,
            ipGeo.location.latitude,
            ipGeo.location.longitude
    )
}
