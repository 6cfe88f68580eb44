/*
 * Looks up the device's IP geolocation. A GET request is built from the configured URL and sent
 * through the shared ApiRequest. A successful body is parsed into an IpGeoResponse and copied into
 * GeoInfo, while IpGeoErrorFunc turns failed responses into an IpGeoThrowable.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError
import javax.inject.Inject
import okhttp3.Request
import rx.Observable

class FetchIpGeo @Inject constructor(
    private val getConfiguration: GetConfiguration<IpGeoConfiguration>,
    private val apiRequest: ApiRequest<ResponseError>,
    private val ipGeoUpdateFunction: IpGeoUpdateFunction
) {

    fun getIpGeoObservable(): Observable<IpGeoResponse> {
        // The update runs in doOnNext, so GeoInfo already holds the new values when a subscriber's
        // onNext fires.
        return apiRequest.performRequest(getIpGeoRequestObservable(), IpGeoErrorFunc())
            .flatMap(LoganSquareParseFunction(IpGeoResponse::class.java))
            .doOnNext(ipGeoUpdateFunction)
    }

    private fun getIpGeoRequestObservable(): Observable<Request> {
        return getConfiguration.execute()
            .flatMap { configuration ->
                Observable.just(
                    Request.Builder()
                        .url(configuration.ipGeoUrl)
                        .build()
                )
            }
    }

}
