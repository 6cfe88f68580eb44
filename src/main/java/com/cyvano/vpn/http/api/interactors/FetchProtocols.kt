/*
 * Fetches the protocol list from the API and emits each protocol separately.
 * getProtocolRequestObservable builds the request from the current configuration. getProtocols
 * passes that request Observable to the authenticated request helper with the protocol error
 * function, parses the response as a JsonProtocolList and flattens its entries.
 */
package com.cyvano.vpn.http.api.interactors

import com.cyvano.http.api.ApiAuthRequest
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import com.cyvano.vpn.models.Protocol
import javax.inject.Inject
import okhttp3.Request
import rx.Observable

class FetchProtocols @Inject constructor(private val getConfiguration: GetConfiguration<VpnApiConfiguration>,
                                         private val authRequest: ApiAuthRequest<ResponseError>,
                                         private val protocolErrorFunction: ProtocolErrorFunction) {

    fun getProtocols(): Observable<Protocol> {
        return authRequest.performAuthRequest(getProtocolRequestObservable(), protocolErrorFunction)
                .flatMap(LoganSquareParseFunction(JsonProtocolList::class.java))
                .flatMap({ jsonProtocolList ->
                    Observable.from(jsonProtocolList.protocols)
                })
    }

    fun getProtocolRequestObservable(): Observable<Request> {
        return getConfiguration.execute()
                .map({ config ->
                    val url = String.format(config.apiHost, config.apiProtocolListEndpoint)
                    val builder = Request.Builder()
                    builder.url(url)
                    builder.build()
                })
    }
}
