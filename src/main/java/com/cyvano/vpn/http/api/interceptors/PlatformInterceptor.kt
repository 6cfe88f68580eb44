/*
 * Adds the platform name and platform version headers to each request passing through, then
 * forwards the rebuilt request.
 */
package com.cyvano.vpn.http.api.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class PlatformInterceptor(private val platform: String, private  val platformVersion: String):
    Interceptor {

    companion object {
        const val PLATFORM_HEADER = "X-Platform"
        const val PLATFORM_VERSION_HEADER = "X-Platform-Version"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: okhttp3.Request = chain.request()

        // addHeader appends rather than replaces, so any existing values under these names are
        // kept alongside.
        val builder: Request.Builder = request.newBuilder()
            .addHeader(PLATFORM_HEADER, platform)
            .addHeader(PLATFORM_VERSION_HEADER, platformVersion)

        request = builder.build()

        return chain.proceed(request)
    }
}
