/*
 * Provides the auth step for the shared AuthRequestExecutorFunction: each OkHttp request is
 * rebuilt with a Bearer Authorization header that carries the access token AuthInfo holds at call
 * time.
 */
package com.cyvano.vpn.http.api

import com.cyvano.http.api.AuthRequestExecutorFunction
import com.cyvano.http.api.RequestExecutorFunction

import javax.inject.Inject

import okhttp3.Request

open class VpnAuthRequestExecutorFunction @Inject constructor(requestExecutorFunction: RequestExecutorFunction,
                                                              private val authInfo: AuthInfo
) : AuthRequestExecutorFunction(requestExecutorFunction) {

    override fun addAuthHeader(request: Request): Request {
        // Without a token the request goes out unchanged, rather than carrying the header "Bearer
        // null".
        if (authInfo.accessToken == null)
            return request
        return request.newBuilder()
                .addHeader("Authorization", "Bearer ${authInfo.accessToken}")
                .build()
    }
}
