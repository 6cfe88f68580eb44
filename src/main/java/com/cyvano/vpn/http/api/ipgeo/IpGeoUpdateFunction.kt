/*
 * Copies the IP address and the location's city, country code, longitude and latitude from an
 * IpGeoResponse into the injected GeoInfo, overwriting earlier values; FetchIpGeo runs it for each
 * parsed response.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.vpn.http.api.GeoInfo
import javax.inject.Inject
import rx.functions.Action1

class IpGeoUpdateFunction @Inject constructor(private val geoInfo: GeoInfo) :
    Action1<IpGeoResponse> {

    override fun call(ipGeoResponse: IpGeoResponse) {
        geoInfo.geoCity = ipGeoResponse.getLocation().getCity()
        geoInfo.geoCountryCode = ipGeoResponse.getLocation().getCountryCode()
        geoInfo.geoIp = ipGeoResponse.getIp()
        geoInfo.geoLongitude = ipGeoResponse.getLocation().getLongitude()
        geoInfo.geoLatitude = ipGeoResponse.getLocation().getLatitude()
    }
}
