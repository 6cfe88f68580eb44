/*
 * Converts a raw IP geolocation response into VpnIpGeoResponse by handing the whole response to
 * its constructor.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.http.api.ipgeo.IpGeoResponse
import com.cyvano.vpn.sdk.model.VpnIpGeoResponse

import rx.functions.Func1

object IpGeoResponseToIpGeo : Func1<IpGeoResponse, VpnIpGeoResponse> {
    override fun call(ipGeo: IpGeoResponse) = VpnIpGeoResponse(ipGeo)
}
