/*
 * Stamps every outgoing request with the client name and client version headers given at
 * construction, then passes it on down the chain.
 */
package com.cyvano.vpn.http.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class ClientInterceptor(private val client: String, private val clientVersion: String) :
        Interceptor {

    companion object {
        const val CLIENT_HEADER = "X-Client"
        const val CLIENT_VERSION_HEADER = "X-Client-Version"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()
                .addHeader(CLIENT_HEADER, client)
                .addHeader(CLIENT_VERSION_HEADER, clientVersion)

        return chain.proceed(builder.build())
    }
}
