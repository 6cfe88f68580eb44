/*
 * Fetches the server list from the API and emits each server separately. The request is built from
 * the current configuration with a fixed query string added. It is sent through the authenticated
 * request helper with the server error function, parsed as a JsonServerList and flattened.
 */
package com.cyvano.vpn.http.api.interactors

import com.cyvano.http.api.ApiAuthRequest
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.error.ServerErrorFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.api.model.json.JsonServerList
import com.cyvano.vpn.models.Server
import javax.inject.Inject
import okhttp3.Request
import rx.Observable

class FetchServers @Inject constructor(private val getConfiguration: GetConfiguration<VpnApiConfiguration>,
                                       private val authRequest: ApiAuthRequest<ResponseError>,
                                       private val serverErrorFunction: ServerErrorFunction) {

    companion object {
        const val SIMPLE_TYPE_QUERY_STRING: String = "?simple_type=true"
    }

    fun getServers(): Observable<Server> {
        return authRequest.performAuthRequest(getServerRequestObservable(), serverErrorFunction)
            .flatMap(LoganSquareParseFunction(JsonServerList::class.java))
            .flatMap({
                Observable.from(it.servers)
            })
    }

    fun getServerRequestObservable(): Observable<Request> {
        return getConfiguration.execute()
            .map({ config ->
                val url = String.format(config.apiHost, config.apiServerListEndpoint)
                val builder = Request.Builder()
                // The query string is appended after formatting, so the endpoint must carry no
                // query of its own. For an endpoint ending in /servers, the URL ends in
                // /servers?simple_type=true.
                builder.url(url + SIMPLE_TYPE_QUERY_STRING)
                builder.build()
            })

    }
}
