/*
 * Mutable location data: coordinates, country code, IP and a city that may be null.
 */
package com.cyvano.vpn.http.api

interface GeoInfo {
    var geoLatitude: Double
    var geoLongitude: Double
    var geoCountryCode: String
    var geoCity: String?
    var geoIp: String
}
