/*
 * Configuration that supplies the URL the IP geolocation request is sent to.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.Configuration

interface IpGeoConfiguration : Configuration {
    val ipGeoUrl: String
}
