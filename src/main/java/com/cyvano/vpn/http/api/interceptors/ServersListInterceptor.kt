/*
 * Gives requests whose full URL text, query included, ends with the configured servers endpoint a
 * 40-second read timeout. Other requests proceed unchanged.
 */
package com.cyvano.vpn.http.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class ServersListInterceptor(private val serversEndpoint: String): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The server list request gets a longer read timeout
        return if (request.url().toString().endsWith(serversEndpoint)) {
            chain.withReadTimeout(40, TimeUnit.SECONDS).proceed(request)
        } else {
            chain.proceed(request)
        }
    }
}
