/*
 * Flattens an IP geolocation response into VpnGeoData, in constructor order: the IP address, then
 * the latitude, longitude, country code and city taken from the response's nested location object.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse
import com.cyvano.vpn.sdk.model.VpnGeoData

import rx.functions.Func1

object IpGeoResponseToGeoData : Func1<IpGeoResponse, VpnGeoData> {
    override fun call(ipGeo: IpGeoResponse) =
            VpnGeoData(
                    ipGeo.ip,
                    ipGeo.location.latitude,
                    ipGeo.location.longitude,
                    ipGeo.location.countryCode,
                    ipGeo.location.city
            )
}
