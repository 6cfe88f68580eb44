/*
 * Keeps the shared GeoInfo holder in step with the current connection's location. It can fill the
 * holder directly from a chosen server and its pop, or from the result of an IP geolocation fetch.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.http.api.GeoInfo
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo
import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Server
import javax.inject.Inject
import rx.Observable

class VpnGeoManager @Inject constructor(private val geoInfo: GeoInfo, private val fetchIpGeo: FetchIpGeo) {
    fun updateGeoInfo(server: Server, pop: Pop) {
        // The IP comes from the server, while city, country and coordinates come from the pop.
        geoInfo.geoIp = server.ipAddress
        geoInfo.geoCity = pop.city
        geoInfo.geoCountryCode = pop.countryCode
        geoInfo.geoLatitude = pop.latitude
        geoInfo.geoLongitude = pop.longitude
    }

    /**
     * Nothing is written until a subscriber arrives, then once per emitted response; a failed
     * fetch leaves earlier values untouched.
     */
    fun updateGeoInfoObservable(): Observable<Boolean> {
        return fetchIpGeo.getIpGeoObservable().map { response ->
            geoInfo.geoIp = response.ip
            geoInfo.geoCity = response.location.city
            geoInfo.geoCountryCode = response.location.countryCode
            geoInfo.geoLatitude = response.location.latitude
            geoInfo.geoLongitude = response.location.longitude
            true
        }
    }
}
